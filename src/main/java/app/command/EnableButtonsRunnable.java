/*
 * Runnable that turns back on the four adjustment and turn-off buttons of a CommandActivity. It
 * touches views, so it must run on the thread that owns them.
 */
package app.command;

import android.widget.Button;

import com.zendezo.serviceneva.R;
import com.zendezo.user_interface.presentation.command.CommandActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EnableButtonsRunnable implements Runnable {
	public final CommandActivity activity;

	@Override
	public final void run() {
		// Each button is looked up on every run rather than cached, so it always acts on the
		// activity's current layout.
		Button justirovkaIu = activity.findViewById(R.id.btnJustirovkaIu);
		Intrinsics.checkExpressionValueIsNotNull(justirovkaIu, "btnJustirovkaIu");
		justirovkaIu.setEnabled(true);
		Button justirovkaKi = activity.findViewById(R.id.btnJustirovkaKi);
		Intrinsics.checkExpressionValueIsNotNull(justirovkaKi, "btnJustirovkaKi");
		justirovkaKi.setEnabled(true);
		Button turnOffIu = activity.findViewById(R.id.btnTurnOffIu);
		Intrinsics.checkExpressionValueIsNotNull(turnOffIu, "btnTurnOffIu");
		turnOffIu.setEnabled(true);
		Button turnOffKi = activity.findViewById(R.id.btnTurnOffKi);
		Intrinsics.checkExpressionValueIsNotNull(turnOffKi, "btnTurnOffKi");
		turnOffKi.setEnabled(true);
	}

	public EnableButtonsRunnable(CommandActivity activity) {
		this.activity = activity;
	}
}

/*
 * Runnable that calls CommandActivity.disableButtonsDelayed for its stored activity, the same
 * action as RefreshRunnable.
 */
package app.command;

import com.zendezo.user_interface.presentation.command.CommandActivity;

public final class ResetRunnable implements Runnable {
	public final CommandActivity activity;

	@Override
	public final void run() {
		CommandActivity.disableButtonsDelayed(activity);
	}

	public ResetRunnable(CommandActivity activity) {
		this.activity = activity;
	}
}

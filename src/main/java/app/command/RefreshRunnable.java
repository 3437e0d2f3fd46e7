/*
 * Runnable that calls CommandActivity.disableButtonsDelayed on the activity it was built with.
 */
package app.command;

import com.zendezo.user_interface.presentation.command.CommandActivity;

public final class RefreshRunnable implements Runnable {
	public final CommandActivity activity;

	@Override
	public final void run() {
		CommandActivity.disableButtonsDelayed(activity);
	}

	public RefreshRunnable(CommandActivity activity) {
		this.activity = activity;
	}
}

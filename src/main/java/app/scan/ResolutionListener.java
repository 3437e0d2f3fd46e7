/*
 * Handles a successful app-update info lookup by starting an update flow on the activity it was
 * built with, using the AppUpdateManager owned by the ScanClient it shares.
 */
package app.scan;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Acts only when updateAvailability() reports 3. Every other value leaves the call without effect.
 */
public final class ResolutionListener implements OnSuccessListener<AppUpdateInfo> {
    public final ScanClient scanClient;
    public final Activity activity;

    public ResolutionListener(ScanClient scanClient, Activity activity) {
        this.scanClient = scanClient;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == 3) {
            AppUpdateManager updateManager = this.scanClient.appUpdateManager;
            Activity currentActivity = this.activity;
            // The flow type passed is 1, and the result comes back to the activity's
            // onActivityResult with request code 7651, so that handler has to check for the same
            // number.
            updateManager.startUpdateFlowForResult(updateInfo, 1, currentActivity, 7651);
        }
    }
}

package app.scan;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Keeps the ScanClient it was built with; it is handed the update info fetched again after an
 * update flow.
 */
public final class ScanUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final ScanClient scanClient;

    public ScanUpdateListener(ScanClient scanClient) {
        this.scanClient = scanClient;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        // Nothing follows the re-check: the splash stays as it is whatever Play answers.
    }
}

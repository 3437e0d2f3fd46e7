/*
 * Stand-in for Google Play Core's in-app update client (not served here): what Play answers about
 * an update. The stand-in only ever answers that none is available.
 */
package com.google.android.play.core.appupdate;

/**
 * Always reports that no update is available and that no update type is allowed, whatever the
 * store would say.
 */
public final class AppUpdateInfo {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE */
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return false;
    }
}

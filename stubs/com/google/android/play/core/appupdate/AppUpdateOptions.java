/*
 * Stand-in for Google Play Core's in-app update client (not served here): the options of an update
 * flow (1 = AppUpdateType.IMMEDIATE).
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    /**
     * A public field here, where the library exposes appUpdateType() as a method.
     */
    public final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}

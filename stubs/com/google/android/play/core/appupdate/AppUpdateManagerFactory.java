/*
 * Stand-in for Google Play Core's in-app update client (not served here): Play is not on this
 * machine, so the manager always answers that no update is available and starts no flow.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    /**
     * Ignores the context and never asks the store, unlike Play's manager, and never starts a
     * flow.
     */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return new Task<>(new AppUpdateInfo());
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
                return false;
            }
        };
    }
}

/*
 * Stand-in for Google Play Core's in-app update client (not served here): the update manager.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

/**
 * Holds only two of the library interface's methods, with no listener registration and no
 * completeUpdate.
 */
public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode);
}

/*
 * Handles an error by replacing the fragment in the given container with a new ReportFragment,
 * through one transaction on the activity's support FragmentManager.
 */
package app.ui.navigation2;

import app.calibration.bridge.ErrorCallback;

import report.ui.ReportFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import k.q.b.Intrinsics;

public final class FragmentReplacer implements ErrorCallback {
    @Override
    public void onError(AppCompatActivity appCompatActivity,
                        int idRes) {
        Intrinsics.e(appCompatActivity, "appCompatActivity");
        FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.d(transaction, "appCompatActivity.support…anager.beginTransaction()");
        // idRes must be a container view in the activity's layout. replace removes any fragments
        // already added there, and commit schedules the change rather than running it at once.
        transaction.replace(idRes, new ReportFragment());
        transaction.commit();
    }

}

/*
 * Receives the outcome of a multi-permission request made for the splash activity and picks one of
 * three paths. When every permission is granted, it hands the activity to
 * showUserIdentificationAction. When any permission is permanently denied, it shows a dialog whose
 * button opens the app's system settings page and then closes the splash. In any other case, it
 * shows a toast and closes the splash.
 */
package app.scan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.calibration.bridge.ContextCallback;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zendezo.splash.SplashActivity;

import java.util.List;

import k.q.b.g_2;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final SplashActivity splashActivity;

    public PermissionsListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        if (permissionToken != null) {
            // No rationale is shown: the request simply goes on, and a null token makes this a
            // no-op.
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report is ignored, so the splash then stays open with nothing happening.
        if (multiplePermissionsReport != null) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                ContextCallback callback = this.splashActivity.showUserIdentificationAction;
                if (callback != null) {
                    // The splash activity itself serves as the context, so the identification
                    // screen is started from it.
                    callback.onAttach(this.splashActivity);
                } else {
                    g_2.j("showUserIdentificationAction");
                    // If g_2.j returns, throwing null raises a NullPointerException because the
                    // action was never set.
                    throw null;
                }
            } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.splashActivity);
                builder.setTitle("Внимание!").setMessage("Некоторые разрешения были перманентно выключены.\nДля корректной работы программы необходимо вручную выдать их приложению через настройки").setPositiveButton("Разрешить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // open the app's settings page so the permissions can be granted by hand
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // A "package" URI with the app's own package name selects this app's
                        // details page.
                        intent.setData(Uri.fromParts("package", splashActivity.getPackageName(), null));
                        splashActivity.startActivity(intent);
                        // The splash closes after settings opens, so on return the permission
                        // check starts again only if the splash is launched anew.
                        splashActivity.finish();
                    }
                });
                builder.show();
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT; the splash closes right after the toast
                // is queued.
                Toast.makeText(this.splashActivity.getApplicationContext(), "Необходимо выдать все разрешения", 0).show();
                this.splashActivity.finish();
            }
        }
    }
}

/*
 * Robolectric tests of the splash screen's start. With all permissions granted, it shows the
 * version and moves on to user identification. A refused permission shows a toast and closes the
 * splash. A permission refused for good offers the app settings. An update result keeps the splash
 * open.
 */
package com.zendezo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.user_identification.presentation.activities.UserIdentificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void grantedPermissionsOpenUserIdentification() {
        Host host = new Host();
        host.launch();
        // host.screens lists activities in start order, so the splash is first.
        SplashActivity splash = (SplashActivity) host.screens.get(0);
        assertEquals("Версия 3.2.2.2", ((TextView) splash.findViewById(R.id.serviceVersion)).getText().toString());
        Activity last = host.screens.get(host.screens.size() - 1);
        assertTrue(last instanceof UserIdentificationActivity);
    }

    @Test
    public void theUpdateCheckAfterAnUpdateFlowLeavesTheSplashAsItIs() {
        Host host = new Host();
        host.launch();
        SplashActivity splash = (SplashActivity) host.screens.get(0);
        // An update-flow result handed straight to the splash must not close it.
        splash.onActivityResult(7651, 1, null);
        // Runs whatever the result queued on the main thread before checking.
        ShadowLooper.idleMainLooper();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void refusedPermissionShowsToastAndFinishes() {
        // Refusing location alone is enough to stop the start.
        Host host = new Host().refuse(Manifest.permission.ACCESS_FINE_LOCATION);
        host.launch();
        assertEquals("Необходимо выдать все разрешения", ShadowToast.getTextOfLatestToast());
        assertTrue(host.screens.get(0).isFinishing());
        for (Activity screen : host.screens) {
            assertFalse(screen instanceof UserIdentificationActivity);
        }
    }

    @Test
    public void permissionRefusedForGoodOffersTheSettings() {
        Host host = new Host().refuseForGood(Manifest.permission.BLUETOOTH);
        host.launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Carries out the intent the button fired, which lands in host.outside as it leaves the
        // app.
        host.follow();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", host.outside.get(0).getAction());
        assertTrue(host.screens.get(0).isFinishing());
    }
}

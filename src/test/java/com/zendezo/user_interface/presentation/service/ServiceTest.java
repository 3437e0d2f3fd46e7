/*
 * Opens the Service screen from the main menu as SERVICE, and exposes helpers that
 * ReportFragmentTest reuses. standChoice goes from the ОТК calibration card through the device
 * picker, waiting for its connect button, to the stand choice. The test checks that this choice is
 * typed as SERVICE work for a SERVICE user, and that after it closes the same Service screen opens
 * the ОТК reports.
 */
package com.zendezo.user_interface.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zendezo.calibration_instruction.presentation.fragments.CalibrationInstructionActivity;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.view_database.presentation.ReportsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calibration.model.UserRole;
import app.model.device.DeviceSection;
import app.navigation.MainNavigator;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /** The Service screen, opened from the menu as SERVICE. */
    public static Activity service(Host host) {
        // The role is SERVICE, and the stand choice below is expected to carry it.
        new MainNavigator().attach(host.launch(), UserRole.SERVICE);
        host.follow().findViewById(R.id.cvService).performClick();
        return host.follow();
    }

    /** Калибровка ОТК, the picker's pair, and the stand choice it opens. */
    public static CalibrationInstructionActivity standChoice(Host host, Activity service) {
        service.findViewById(R.id.cvOtk).performClick();
        Activity picker = host.follow();
        // The picker's connect button can appear late, so the test waits up to 10 s before
        // clicking it.
        assertTrue(host.waitUntil(() -> picker.findViewById(R.id.btnConnect) != null, 10000));
        picker.findViewById(R.id.btnConnect).performClick();
        // The cast throws ClassCastException if any other screen opens, so it also serves as the
        // check.
        return (CalibrationInstructionActivity) host.follow();
    }

    @Test
    public void otkCalibrationReachesTheStandChoiceForServiceWorkAndOtkReportsOpenTheReports() {
        Host host = new Host();
        Activity service = service(host);
        CalibrationInstructionActivity choice = standChoice(host, service);
        assertEquals(DeviceSection.SERVICE, choice.getWorkType());
        assertEquals(UserRole.SERVICE, choice.getUserType());
        choice.finish();
        // The stand choice must close back onto the same Service instance, whose reports card is
        // clicked next.
        assertSame(service, host.follow());
        service.findViewById(R.id.cvShowReportsOtk).performClick();
        assertTrue(host.follow() instanceof ReportsActivity);
    }
}

/*
 * Holds helpers that other test classes reuse to reach the Metrology screen as METROLOGY, fill the
 * identification form, and go through Калибровка and the device picker to the stand choice. fill
 * types every value into the one form field, presses Next after each, and then waits a bounded
 * time for the closing form's save to show up as a non-zero timestamp in the device info.
 * standChoice depends on that order: the identification must be done before the Калибровка card
 * lets the picker open. The tests check the refusal toast before identification, the extras the
 * stand choice gets, and that returning from the form is quick while the cards wait for their
 * load.
 */
package com.zendezo.user_interface.presentation.metrology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zendezo.calibration_instruction.presentation.fragments.CalibrationInstructionActivity;
import com.zendezo.injector.ServiceNevaApp;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.user_interface.presentation.ConnectToDevicesActivity;
import com.zendezo.user_interface.presentation.activities.FillFormActivity;

import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.calibration.bridge.DeviceInfoSource;
import app.calibration.model.UserRole;
import app.navigation.MainNavigator;

@RunWith(RobolectricTestRunner.class)
public class MetrologyActivityTest {

    /** The Metrology screen, opened from the menu as METROLOGY. */
    public static Activity metrology(Host host) {
        // The role is METROLOGY because the USER menu hides this card and refuses it with a toast
        // (see MainMenuTest).
        new MainNavigator().attach(host.launch(), UserRole.METROLOGY);
        host.follow().findViewById(R.id.cvMetrology).performClick();
        Activity metrology = host.follow();
        assertTrue(metrology instanceof MetrologyActivity);
        return metrology;
    }

    /**
     * Types each value into the identification form and presses "Next" after it. A form that closes
     * has queued its save; as on a phone, where closing a screen takes longer than that, the save
     * lands before the screen below resumes.
     */
    public static void fill(Host host, Activity form, String... values) {
        // Every value goes into the same EditText; after each Next the form is expected to move on
        // to its next field (FillFormFragmentTest checks the hints).
        EditText field = form.findViewById(R.id.etTextFillForm);
        for (String value : values) {
            field.setText(value);
            field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        }
        DeviceInfoSource prefs = ((ServiceNevaApp) host.app).getDependencies().getDeviceInfo();
        // This loop makes up to 250 rounds of 20 ms, about 5 s in all. It stops at once if the
        // form is not finishing, for example when the values did not complete it. It also stops
        // once the stored timestamp is non-zero.
        for (int i = 0; i < 250 && form.isFinishing() && prefs.getTimestamp() == 0; i++) {
            LockSupport.parkNanos(20_000_000);
            // Idling the main looper after each pause runs main-thread work that was queued while
            // the test thread slept.
            shadowOf(Looper.getMainLooper()).idle();
        }
        host.follow();
    }

    /**
     * From the Metrology screen: the identification form filled with the values, then Калибровка,
     * the picker's pair, and the stand choice it opens.
     */
    public static CalibrationInstructionActivity standChoice(Host host, Activity metrology, String... identification) {
        metrology.findViewById(R.id.cvIdentification).performClick();
        Activity form = host.follow();
        assertTrue(form instanceof FillFormActivity);
        fill(host, form, identification);
        // The form must have closed back onto this same metrology instance, not onto a new copy of
        // it.
        assertSame(metrology, host.top());
        assertTrue(host.waitUntil(() -> ((MetrologyActivity) metrology).getIdentificationDone(), 5000));

        metrology.findViewById(R.id.cvCalibration).performClick();
        Activity picker = host.follow();
        assertTrue(picker instanceof ConnectToDevicesActivity);
        // The connect button can appear only after a delay, so the test waits up to 10 s for it
        // before clicking.
        assertTrue(host.waitUntil(() -> picker.findViewById(R.id.btnConnect) != null, 10000));
        picker.findViewById(R.id.btnConnect).performClick();
        Activity stands = host.follow();
        assertTrue(stands instanceof CalibrationInstructionActivity);
        return (CalibrationInstructionActivity) stands;
    }

    @Test
    public void calibrationWaitsForCompleteIdentificationThenOpensTheStandChoice() {
        Host host = new Host();
        Activity metrology = metrology(host);
        metrology.findViewById(R.id.cvCalibration).performClick();
        // Before identification, Калибровка only shows this toast, and the next line checks that
        // no screen opened.
        assertEquals("Идентификационные данные не заполнены или заполнены не полностью", ShadowToast.getTextOfLatestToast());
        assertSame(metrology, host.follow());

        CalibrationInstructionActivity stands = standChoice(host, metrology, "Иван", "Иванов", "Иванович", "НЕВА");
        assertEquals("METROLOGY", stands.getIntent().getStringExtra("workType"));
        // getIntExtra falls back to 0, so a missing extra fails this check unless the role's code
        // is itself 0.
        assertEquals(UserRole.METROLOGY.code, stands.getIntent().getIntExtra("UserRole", 0));
    }

    @Test
    public void backFromTheFormTheScreenResumesAtOnceAndItsCardsWaitForTheLoad() {
        Host host = new Host();
        Activity metrology = metrology(host);
        metrology.findViewById(R.id.cvIdentification).performClick();
        host.follow().finish();
        long start = System.nanoTime();
        assertSame(metrology, host.follow());
        // Dividing by 1_000_000 turns nanoseconds into milliseconds. For example, 120_000_000 ns
        // gives 120 ms and passes, while 600_000_000 ns gives 600 ms and fails.
        assertTrue((System.nanoTime() - start) / 1_000_000 < 500);
        // no identification is stored: the load answers with none, and the cards are enabled then
        assertTrue(host.waitUntil(() -> metrology.findViewById(R.id.cvIdentification).isEnabled(), 5000));
    }
}

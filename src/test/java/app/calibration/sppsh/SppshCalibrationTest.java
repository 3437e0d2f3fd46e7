/*
 * Robolectric tests of the SPPSH stand's calibration screen. One IU batch with two codes must fill
 * two points at once and grade both. It must also update the result panel's title and save two
 * rows. The rotation test reuses the stand 31000 helper.
 */
package app.calibration.sppsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendezo.calibration_instruction.presentation.fragments.CalibrationInstructionActivity;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.user_interface.presentation.service.ServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.calibration.fragment31000.Calibration31000Test;
import app.calibration.model.CalibrationResult;
import app.calibration.model.CalibrationSession;
import app.core.AppComponent;
import app.model.device.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class SppshCalibrationTest {

    @Test
    public void everyMatchingCodeOfABatchIsTakenGradedAndSaved() {
        Host host = new Host();
        CalibrationInstructionActivity choice = ServiceTest.standChoice(host, ServiceTest.service(host));
        String iu = ((BluetoothDevice) choice.getIntent().getParcelableExtra("deviceFirst")).getName();
        choice.findViewById(R.id.cvStendSppsh).performClick();
        host.follow();
        SppshCalibrationFragment fragment = (SppshCalibrationFragment) choice.getSupportFragmentManager().findFragmentById(R.id.container);
        CalibrationSession session = fragment.getViewModel().getCalibrationData();
        // the result panel: the current point's title over the list, shown once both devices are connected
        ViewGroup panel = (ViewGroup) fragment.requireView().findViewById(R.id.glCenter).getParent();
        assertTrue(host.waitUntil(() -> panel.getVisibility() == View.VISIBLE, 5000));
        // the first two points of the service list are track widths 1560 (pass above) and 1495 (pass below)
        host.service.reportBatch(iu, "measure", "2001", "1494.0", "1001", "1561.0");
        // Only point 1 is waited on, because point 0 is filled from the same batch.
        assertTrue(host.waitUntil(() -> session.calibrationList.get(1).value != null, 5000));
        assertEquals(Double.valueOf(1561.0), session.calibrationList.get(0).value);
        assertEquals(Double.valueOf(1494.0), session.calibrationList.get(1).value);
        // 1561.0 is above 1560 and 1494.0 is below 1495, and both grade GOOD for this work type.
        assertEquals(DeviceState.GOOD, session.calibrationList.get(0).evaluate(session.workType));
        assertEquals(DeviceState.GOOD, session.calibrationList.get(1).evaluate(session.workType));
        // Gives the panel time to move on to the next point, whose title shows 1520.0.
        host.waitFor(100);
        assertEquals("Ширина колеи 1520.0", ((TextView) panel.getChildAt(1)).getText().toString());
        List<CalibrationResult> saved = Calibration31000Test.saved(host,
                ((AppComponent) host.app).getDependencies().getMeasurementSource(), 2);
        // the two saves run at once, so the rows may come in either order
        saved.sort((a, b) -> Double.compare(b.etalone, a.etalone));
        assertEquals(2, saved.size());
        assertEquals(Double.valueOf(1561.0), saved.get(0).value);
        assertEquals(Double.valueOf(1494.0), saved.get(1).value);
    }

    @Test
    public void turningThePhoneClosesTheScreenOfStandSppsh() {
        Calibration31000Test.turningThePhoneClosesTheStandScreen(R.id.cvStendSppsh);
    }
}

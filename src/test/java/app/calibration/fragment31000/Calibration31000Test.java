/*
 * Robolectric tests of the stand 31000 calibration screen, run end to end through Host. A
 * metrology user picks the stand, and fake IU batches fill the points. Each point is then graded
 * by card colour, saved to the repository and written into the XLS report. measure and saved are
 * shared helpers that wait on async work by polling, and turningThePhoneClosesTheStandScreen is
 * reused by the tests of other stands.
 */
package app.calibration.fragment31000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.calibration_instruction.presentation.fragments.CalibrationInstructionActivity;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.user_interface.presentation.metrology.MetrologyActivityTest;
import com.zendezo.user_interface.presentation.service.ServiceTest;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.calibration.model.CalibrationResult;
import app.calibration.model.CalibrationSession;
import app.calibration.provider.CalibrationComponent;
import app.contract.RecordRepository;
import app.core.AppComponent;
import app.device.commands.CommandCallback;
import app.device.commands.CommandRouter;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class Calibration31000Test {

    /** Selects the point by tapping its card, then the IU reports a batch of readings (code, value, ...). */
    static void measure(Host host, String iu, RecyclerView list, CalibrationSession session, int position, String... batch) {
        // The list lays out asynchronously, so the holder may not exist until a later pass.
        host.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.service.reportBatch(iu, "measure", batch);
        // The batch is handled off the test thread; the point's value turning non-null marks the
        // reading as taken.
        host.waitUntil(() -> session.calibrationList.get(position).value != null, 5000);
    }

    /** The results saved under the one report there is, read back through the repository. */
    public static List<CalibrationResult> saved(Host host, RecordRepository repo, int count) {
        List<CalibrationResult> results = new ArrayList<>();
        // Each poll starts a fresh chain of loads and gives them 100 ms to answer before counting.
        host.waitUntil(() -> {
            repo.loadIds(reports -> {
                // Zero reports, or several, means the saves have not settled into one report yet,
                // so this round yields nothing.
                if (reports.size() != 1) {
                    return Unit.INSTANCE;
                }
                repo.loadIdsFor(reports.get(0), ids -> {
                    repo.loadRecords(ids, found -> {
                        // Cleared first, so an answer from an earlier round that arrives late does
                        // not double the rows.
                        results.clear();
                        results.addAll(found);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            host.waitFor(100);
            return results.size() >= count;
        }, 5000);
        // If the wait times out, this may hold fewer than count rows; the caller checks the size.
        return results;
    }

    @Test
    public void twoReadingsAreGradedSavedAndReportedWithTheChecks() throws Exception {
        Host host = new Host();
        CalibrationComponent deps = ((AppComponent) host.app).getDependencies();
        RecordRepository repo = deps.getMeasurementSource();
        Activity metrology = MetrologyActivityTest.metrology(host);
        // Collects the names of devices whose file write completes, as seen through a router added
        // to the link.
        List<String> ki = new ArrayList<>();
        deps.getDeviceLink().getSettings().addIntegration(new CommandRouter<>(new CommandCallback() {
            @Override public void onWriteFileComplete(String name) { ki.add(name); }
        }));
        CalibrationInstructionActivity choice = MetrologyActivityTest.standChoice(host, metrology, "Иван", "Петров", "Сергеевич", "ЦМ");
        // The picker intent carries the IU first and the KI second; their names identify them to
        // the fake service.
        String iu = ((BluetoothDevice) choice.getIntent().getParcelableExtra("deviceFirst")).getName();
        String pair = ((BluetoothDevice) choice.getIntent().getParcelableExtra("deviceSecond")).getName();
        choice.findViewById(R.id.cvStend31000).performClick();
        host.follow();
        CalibrationFragment31000 fragment = (CalibrationFragment31000) choice.getSupportFragmentManager().findFragmentById(R.id.container);
        CalibrationSession session = fragment.getViewModel().getCalibrationData();
        // both devices connected: the time frame went to the KI whole, and the list is shown
        assertTrue(host.waitUntil(() -> !session.isReady.get() && ki.contains(pair), 5000));
        RecyclerView list = choice.findViewById(R.id.rvParamList31000);
        // the stand takes the first of the point's codes in a batch, the rest is left
        measure(host, iu, list, session, 1, "2001", "1561.0", "1001", "1550.3");
        measure(host, iu, list, session, 2, "1008", "1461.8");
        // Point 1 holds 1550.3, the value sent after 1001, not the 1561.0 sent first under 2001.
        assertEquals(Double.valueOf(1550.3), session.calibrationList.get(1).value);
        assertEquals(Double.valueOf(1461.8), session.calibrationList.get(2).value);
        // Opaque green marks the passing point 1 and opaque red the failing point 2; the tint sits
        // on the card's first child.
        assertEquals(0xFF00FF00, card(list, 1).getBackgroundTintList().getDefaultColor());
        assertEquals(0xFFFF0000, card(list, 2).getBackgroundTintList().getDefaultColor());
        // The two rows come back in point order. The first title carries 1550.0, not the 1550.3
        // reading.
        List<CalibrationResult> saved = saved(host, repo, 2);
        assertEquals(2, saved.size());
        assertEquals(Double.valueOf(1550.3), saved.get(0).value);
        assertEquals("Ширина колеи 1550.0", saved.get(0).title);
        assertEquals(Double.valueOf(1461.8), saved.get(1).value);
        // Ticking checkBoxOsmotr and checkBoxResistance, with the third check left unticked, makes
        // rows 39 and 40 read as met and row 41 as not met.
        fragment.getView().findViewById(R.id.checkBoxOsmotr).performClick();
        fragment.getView().findViewById(R.id.checkBoxResistance).performClick();
        fragment.getView().findViewById(R.id.btnCreateReport).performClick();
        // The report is shared through a chooser caught in host.outside; the wrapped intent
        // streams the file.
        assertTrue(host.waitUntil(() -> !host.outside.isEmpty(), 5000));
        Intent shared = host.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("calibration_report.xls", ((android.net.Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        try (FileInputStream in = new FileInputStream(new File(host.app.getFilesDir(), "calibration_report.xls"))) {
            Sheet sheet = new HSSFWorkbook(in).getSheet("repair");
            // Sheet repair holds the readings in column 3 of rows 47 and 48. Column 5 of row 48
            // holds a figure derived from the second reading.
            assertEquals(1550.3, sheet.getRow(47).getCell(3).getNumericCellValue(), 1e-9);
            assertEquals(1461.8, sheet.getRow(48).getCell(3).getNumericCellValue(), 1e-9);
            assertEquals(1.8, sheet.getRow(48).getCell(5).getNumericCellValue(), 1e-9);
            assertEquals("соответствует п.5.1.5 методики калибровки", sheet.getRow(39).getCell(3).getStringCellValue());
            assertEquals("не менее 50 МОм соответствует п.5.2 методики калибровки", sheet.getRow(40).getCell(3).getStringCellValue());
            assertEquals("не соответствует п.5.3 методики калибровки", sheet.getRow(41).getCell(3).getStringCellValue());
            // The IU name is shortened in the sheet, so "NEVA-1 712" would appear as "NEVA-712".
            assertEquals(iu.replace("NEVA-1 ", "NEVA-"), sheet.getRow(12).getCell(4).getStringCellValue());
            // The signature puts the first-name and patronymic initials before the surname.
            assertEquals("И.С.Петров", sheet.getRow(83).getCell(7).getStringCellValue());
        }
    }

    @Test
    public void aReportForAnEmptyFirstNameIsSignedWithTheInitialThereIs() throws Exception {
        Host host = new Host();
        // With an empty first name, only the patronymic initial comes before the surname. No
        // device is measured; the report is created straight away.
        CalibrationInstructionActivity choice = MetrologyActivityTest.standChoice(host, MetrologyActivityTest.metrology(host), "", "Петров", "Сергеевич", "ЦМ");
        choice.findViewById(R.id.cvStend31000).performClick();
        host.follow();
        choice.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.btnCreateReport).performClick();
        assertTrue(host.waitUntil(() -> !host.outside.isEmpty(), 5000));
        try (FileInputStream in = new FileInputStream(new File(host.app.getFilesDir(), "calibration_report.xls"))) {
            assertEquals("С.Петров", new HSSFWorkbook(in).getSheet("repair").getRow(83).getCell(7).getStringCellValue());
        }
    }

    /** A stand's screen open when the phone is turned: rebuilt with no devices, it closes instead of crashing. */
    public static void turningThePhoneClosesTheStandScreen(int stand) {
        Host host = new Host();
        ServiceTest.standChoice(host, ServiceTest.service(host)).findViewById(stand).performClick();
        host.follow();
        // recreate rebuilds the top activity as a rotation does; the stand screen, finding no
        // devices, must not stay on top.
        assertFalse(host.recreate() instanceof CalibrationInstructionActivity);
    }

    @Test
    public void turningThePhoneClosesTheScreenOfStand31000() {
        turningThePhoneClosesTheStandScreen(R.id.cvStend31000);
    }

    private static ViewGroup card(RecyclerView list, int position) {
        // The item's first child carries the tint that the grading sets.
        return (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }
}

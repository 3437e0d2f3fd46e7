/*
 * Runs SPPSH calibrations from the Service screen's ОТК path, opens the ОТК reports, and exports
 * them to an .xls file offered through a chooser. calibrate feeds a measurement batch from the IU
 * device into the session and closes the stand choice once the third point holds a value. reports
 * and export then read the list and the workbook that was written to filesDir. The tests cover two
 * saved reports, including after the screen is recreated and exported twice, an empty list, an
 * export blocked by a folder, and a long organization name sent straight through ReportExporter.
 */
package report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.calibration_instruction.presentation.fragments.CalibrationInstructionActivity;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.user_interface.presentation.service.ServiceTest;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import app.calibration.model.CalibrationSession;
import app.calibration.model.IdentificationData;
import app.calibration.model.Report;
import app.report.excel.ReportExporter;
import app.calibration.sppsh.SppshCalibrationFragment;

@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    /** A SPPSH calibration from Калибровка ОТК: the IU's batch fills the first three points, which are saved. */
    static void calibrate(Host host, Activity service, String... batch) {
        CalibrationInstructionActivity choice = ServiceTest.standChoice(host, service);
        // The IU is the device passed as "deviceFirst", and its name addresses the batch sent
        // below.
        String iu = ((BluetoothDevice) choice.getIntent().getParcelableExtra("deviceFirst")).getName();
        choice.findViewById(R.id.cvStendSppsh).performClick();
        host.follow();
        CalibrationSession session = ((SppshCalibrationFragment) choice.getSupportFragmentManager()
                .findFragmentById(R.id.container)).getViewModel().getCalibrationData();
        // The session must have turned isReady false before the batch is sent; the wait allows up
        // to 5 s.
        assertTrue(host.waitUntil(() -> !session.isReady.get(), 5000));
        // The batch strings are handed to the service as given, under "measure".
        host.service.reportBatch(iu, "measure", batch);
        // Index 2 is the third calibration point, and its value turning non-null is the signal
        // that the batch arrived.
        assertTrue(host.waitUntil(() -> session.calibrationList.get(2).value != null, 5000));
        // This fixed 300 ms pause gives the points time to be saved before the stand choice is
        // finished.
        host.waitFor(300);
        choice.finish();
        host.follow();
    }

    /** Отчёты ОТК: the reports screen's fragment, once it has loaded the given number of reports. */
    static ReportFragment reports(Host host, Activity service, int count) {
        service.findViewById(R.id.cvShowReportsOtk).performClick();
        ReportFragment fragment = (ReportFragment) ((FragmentActivity) host.follow()).getSupportFragmentManager()
                .findFragmentById(R.id.reportFrameLayout);
        // The wait's result is not asserted here; callers check the count themselves, and the 200
        // ms pause lets the list draw.
        host.waitUntil(() -> fragment.getViewModel().items.size() == count, 5000);
        host.waitFor(200);
        return fragment;
    }

    static RecyclerView list(ReportFragment fragment) {
        // The RecyclerView is taken to be the second child of the fragment's root view, so
        // reordering the layout breaks this cast.
        return (RecyclerView) ((ViewGroup) fragment.requireView()).getChildAt(1);
    }

    /** The exported workbook's sheet, after a tap on the export card has offered it. */
    static Sheet export(Host host, ReportFragment fragment) throws Exception {
        fragment.requireView().findViewById(R.id.cvGenerateFile).performClick();
        host.follow();
        // Only the newest outgoing intent is read, so a second export is checked against its own
        // chooser.
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals("Передать отчёт", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream's last path segment must be template_report.xls, the same file that is
        // read back from filesDir below.
        assertEquals("template_report.xls", ((android.net.Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        try (FileInputStream in = new FileInputStream(new File(host.app.getFilesDir(), "template_report.xls"))) {
            // getSheet returns null when no sheet has that name, so a renamed sheet fails on the
            // next line.
            Sheet sheet = new HSSFWorkbook(in).getSheet("Отчёт");
            assertEquals("Отчётная форма версия 1.0", sheet.getRow(0).getCell(0).getStringCellValue());
            return sheet;
        }
    }

    @Test
    public void twoCalibrationsSavedAreListedAndEachExportedOnItsRowAlsoTheSecondTime() throws Exception {
        Host host = new Host();
        Activity service = ServiceTest.service(host);
        // the service points are track widths 1560, 1495, 1520; the export's catalogue has 1520 first
        calibrate(host, service, "1001", "1561.0", "1002", "1494.0", "2001", "1520.4");
        // The second calibration sends different values, so the two rows in the export can be told
        // apart.
        calibrate(host, service, "1001", "1562.0", "1002", "1493.0", "2001", "1519.6");
        ReportFragment fragment = reports(host, service, 2);
        // a card for each
        assertEquals(2, list(fragment).getChildCount());
        // turned, the screen loads the reports again in place of the ones it had
        ReportFragment turned = (ReportFragment) ((FragmentActivity) host.recreate()).getSupportFragmentManager()
                .findFragmentById(R.id.reportFrameLayout);
        // This time the count is asserted after the wait, so a recreated screen that lost or
        // doubled its reports fails.
        host.waitUntil(() -> turned.getViewModel().items.size() == 2, 5000);
        host.waitFor(200);
        assertEquals(2, turned.getViewModel().items.size());
        fragment = turned;
        export(host, fragment);
        // a second export in the same run writes the same rows
        Sheet sheet = export(host, fragment);
        // The values are compared as sets because the order of the two report rows is not fixed.
        // Column 7 of rows 2 and 3 must hold the 1520 point of each calibration, 1520.4 and
        // 1519.6.
        assertEquals(new HashSet<>(Arrays.asList("1520.4", "1519.6")), new HashSet<>(Arrays.asList(
                sheet.getRow(2).getCell(7).getStringCellValue(), sheet.getRow(3).getCell(7).getStringCellValue())));
        // Row 4 must have no cells, so the second export did not add rows after the first
        // export's.
        assertEquals(0, sheet.getRow(4).getPhysicalNumberOfCells());
    }

    @Test
    public void withNoneSavedTheListIsEmptyAndTheExportOffersTheTitleOnly() throws Exception {
        Host host = new Host();
        ReportFragment fragment = reports(host, ServiceTest.service(host), 0);
        assertEquals(0, list(fragment).getAdapter().getItemCount());
        // With no reports, the sheet has just two rows, the first of them the title that export
        // checks.
        assertEquals(2, export(host, fragment).getPhysicalNumberOfRows());
    }

    @Test
    public void anExportThatCannotBeWrittenSaysSoAndOffersNothing() {
        Host host = new Host();
        ReportFragment fragment = reports(host, ServiceTest.service(host), 0);
        // a folder stands where the file is to be written
        assertTrue(new File(host.app.getFilesDir(), "template_report.xls").mkdirs());
        fragment.requireView().findViewById(R.id.cvGenerateFile).performClick();
        host.follow();
        assertEquals("Невозможно создать отчет", ShadowToast.getTextOfLatestToast());
        // After the failure nothing went out of the app, not even a chooser.
        assertTrue(host.outside.isEmpty());
    }

    @Test
    public void aTextWiderThanASheetColumnIsExportedWhole() {
        // The organization is 300 characters long, built from one repeated letter.
        String organization = String.join("", Collections.nCopies(300, "Н"));
        IdentificationData id = new IdentificationData(null, "metrolog", "Иван", "Иванов", "Иванович", organization);
        // ReportExporter is called directly, without the UI, with one report that has this
        // identification and no measurements.
        Sheet sheet = new ReportExporter().export(Collections.singletonList(new Report(null, id, new ArrayList<>()))).getSheet("Отчёт");
        // Row 2, column 4 must hold all 300 characters, not a shortened part.
        assertEquals(organization, sheet.getRow(2).getCell(4).getStringCellValue());
    }
}

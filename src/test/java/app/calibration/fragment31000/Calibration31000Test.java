package app.calibration.fragment31000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.calibration_instruction.presentation.fragments.CalibrationInstructionActivity;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.calibration.model.CalibrationResult;
import app.calibration.model.CalibrationSession;
import app.calibration.model.IdentificationData;
import app.calibration.provider.CalibrationComponent;
import app.contract.RecordRepository;
import app.core.AppComponent;
import app.device.commands.CommandCallback;
import app.device.commands.CommandRouter;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class Calibration31000Test {

    /** The stand choice as the Metrology screen opens it for a metrologist with a stand-in pair. */
    public static CalibrationInstructionActivity standChoice(Host host, String workType, int role) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice iu = adapter.getRemoteDevice("00:1A:7D:DA:07:12");
        BluetoothDevice ki = adapter.getRemoteDevice("00:1A:7D:DB:07:12");
        shadowOf(iu).setName("NEVA-1 712");
        shadowOf(ki).setName("NEVA-KI 712");
        return (CalibrationInstructionActivity) host.start(new Intent(host.app, CalibrationInstructionActivity.class)
                .putExtra("deviceFirst", iu).putExtra("deviceSecond", ki)
                .putExtra("workType", workType).putExtra("UserRole", role));
    }

    /** Selects the point by tapping its card, then the IU reports a batch of readings (code, value, ...). */
    static void measure(Host host, RecyclerView list, CalibrationSession session, int position, String... batch) {
        host.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.service.reportBatch("NEVA-1 712", "measure", batch);
        host.waitUntil(() -> session.calibrationList.get(position).value != null, 5000);
    }

    /** The results saved under the one report there is, read back through the repository. */
    public static List<CalibrationResult> saved(Host host, RecordRepository repo, int count) {
        List<CalibrationResult> results = new ArrayList<>();
        host.waitUntil(() -> {
            repo.loadIds(reports -> {
                if (reports.size() != 1) {
                    return Unit.INSTANCE;
                }
                repo.loadIdsFor(reports.get(0), ids -> {
                    repo.loadRecords(ids, found -> {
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
        return results;
    }

    /**
     * Each test's app has its own files dir, as a new process would; FileProvider keeps the roots it
     * found in a static cache, which would outlive the test's app here.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void twoReadingsAreGradedSavedAndReportedWithTheChecks() throws Exception {
        Host host = new Host();
        host.launch();
        CalibrationComponent deps = ((AppComponent) host.app).getDependencies();
        RecordRepository repo = deps.getMeasurementSource();
        // the metrologist's identification record, as the Metrology screen's form keeps it
        repo.saveDetails(new IdentificationData(null, "login", "иван", "петров", "сергеевич", "ЦМ"), id -> {
            deps.getDeviceInfo().setTimestamp(id);
            return Unit.INSTANCE;
        });
        assertTrue(host.waitUntil(() -> deps.getDeviceInfo().getTimestamp() != 0, 5000));
        List<String> ki = new ArrayList<>();
        deps.getDeviceLink().getSettings().addIntegration(new CommandRouter<>(new CommandCallback() {
            @Override public void onWriteFileComplete(String name) { ki.add(name); }
        }));
        CalibrationInstructionActivity choice = standChoice(host, "METROLOGY", 1);
        choice.findViewById(R.id.cvStend31000).performClick();
        host.follow();
        CalibrationFragment31000 fragment = (CalibrationFragment31000) choice.getSupportFragmentManager().findFragmentById(R.id.container);
        CalibrationSession session = fragment.getViewModel().getCalibrationData();
        // both devices connected: the time frame went to the KI whole, and the list is shown
        assertTrue(host.waitUntil(() -> !session.isReady.get() && ki.contains("NEVA-KI 712"), 5000));
        RecyclerView list = choice.findViewById(R.id.rvParamList31000);
        // the stand takes the first of the point's codes in a batch, the rest is left
        measure(host, list, session, 1, "2001", "1561.0", "1001", "1550.3");
        measure(host, list, session, 2, "1008", "1461.8");
        assertEquals(Double.valueOf(1550.3), session.calibrationList.get(1).value);
        assertEquals(Double.valueOf(1461.8), session.calibrationList.get(2).value);
        assertEquals(0xFF00FF00, card(list, 1).getBackgroundTintList().getDefaultColor());
        assertEquals(0xFFFF0000, card(list, 2).getBackgroundTintList().getDefaultColor());
        List<CalibrationResult> saved = saved(host, repo, 2);
        assertEquals(2, saved.size());
        assertEquals(Double.valueOf(1550.3), saved.get(0).value);
        assertEquals("Ширина колеи 1550.0", saved.get(0).title);
        assertEquals(Double.valueOf(1461.8), saved.get(1).value);
        fragment.getView().findViewById(R.id.checkBoxOsmotr).performClick();
        fragment.getView().findViewById(R.id.checkBoxResistance).performClick();
        fragment.getView().findViewById(R.id.btnCreateReport).performClick();
        assertTrue(host.waitUntil(() -> !host.outside.isEmpty(), 5000));
        Intent shared = host.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("calibration_report.xls", ((android.net.Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        try (FileInputStream in = new FileInputStream(new File(host.app.getFilesDir(), "calibration_report.xls"))) {
            Sheet sheet = new HSSFWorkbook(in).getSheet("repair");
            assertEquals(1550.3, sheet.getRow(47).getCell(3).getNumericCellValue(), 1e-9);
            assertEquals(1461.8, sheet.getRow(48).getCell(3).getNumericCellValue(), 1e-9);
            assertEquals(1.8, sheet.getRow(48).getCell(5).getNumericCellValue(), 1e-9);
            assertEquals("соответствует п.5.1.5 методики калибровки", sheet.getRow(39).getCell(3).getStringCellValue());
            assertEquals("не менее 50 МОм соответствует п.5.2 методики калибровки", sheet.getRow(40).getCell(3).getStringCellValue());
            assertEquals("не соответствует п.5.3 методики калибровки", sheet.getRow(41).getCell(3).getStringCellValue());
            assertEquals("NEVA-712", sheet.getRow(12).getCell(4).getStringCellValue());
            assertEquals("И.С.Петров", sheet.getRow(83).getCell(7).getStringCellValue());
        }
    }

    private static ViewGroup card(RecyclerView list, int position) {
        return (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }
}

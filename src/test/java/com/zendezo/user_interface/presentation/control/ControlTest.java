/*
 * Tests the Control screen against the service's devices. open goes from a SERVICE launch to
 * Control, taps a card, picks the first pair the picker offers, and records the names of the two
 * picked devices. The tests then drive the diagnostic, initialize and code-info cards, check what
 * each device received as writtenFile against the first 20 bytes of a raw resource, and call the
 * service's turnOn where a device restarts switched off. Device settings such as refusals or
 * versions are changed on the service's Device objects so the app sees them.
 */
package com.zendezo.user_interface.presentation.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zendezo.integrationservicenew.IntegrationServiceImpl;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.calibration.model.UserRole;
import app.connect.cards.WriteFileCardFragment;
import app.navigation.MainNavigator;
import app.ui.binding4.ProgressBinding;
import app.ui.cardpager.CodeInfoCardFragment;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh Host and app.
     */
    private final Host host = new Host();
    private Activity control;
    /** The pair chosen in the picker: its IU and its KI. */
    private String iu;
    private String ki;

    /** From the start as SERVICE to Control, one of its cards, and the pair the picker offers first. */
    private void open(int card) {
        new MainNavigator().attach(host.launch(), UserRole.SERVICE);
        host.follow().findViewById(R.id.cvControl).performClick();
        control = host.follow();
        assertTrue(control instanceof ControlActivity);
        control.findViewById(card).performClick();
        Activity picker = host.follow();
        // The picker fills in after its scan, so the test waits up to 10 s for its connect button
        // to exist.
        assertTrue(host.waitUntil(() -> picker.findViewById(R.id.btnConnect) != null, 10000));
        picker.findViewById(R.id.btnConnect).performClick();
        // Connecting sets the picker's result, and the two devices are read from its extras.
        Intent chosen = shadowOf(picker).getResultIntent();
        iu = ((BluetoothDevice) chosen.getParcelableExtra("deviceFirst")).getName();
        ki = ((BluetoothDevice) chosen.getParcelableExtra("deviceSecond")).getName();
        assertTrue(iu.startsWith("NEVA-1") && ki.startsWith("NEVA-KI"));
        // follow closes the picker and hands its result back; the same Control instance has to be
        // on top again.
        assertSame(control, host.follow());
    }

    private IntegrationServiceImpl.Device device(String name) {
        // get() throws if no device has that name.
        return host.service.getDevices().stream().filter(d -> d.name.equals(name)).findFirst().get();
    }

    /** The fragments the shown Control screen holds (its cards). */
    private List<Fragment> cards() {
        // The Control screen is the first child of the primary navigation fragment, and the cards
        // are that screen's own children.
        Fragment screen = ((FragmentActivity) control).getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        return screen.getChildFragmentManager().getFragments();
    }

    private byte[] header(int raw) throws IOException {
        try (InputStream in = host.app.getResources().openRawResource(raw)) {
            byte[] header = new byte[20];
            // Expects a single read to return all 20 bytes; the tests compare only this header
            // with writtenFile.
            assertEquals(20, in.read(header));
            return header;
        }
    }

    private ProgressBinding diagnostic() {
        return DataBindingUtil.findBinding(control.findViewById(R.id.cardView));
    }

    @Test
    public void diagnosticWritesBothImagesAndEndsInItsSuccessText() throws IOException {
        open(R.id.diagnosticCard);
        ProgressBinding screen = diagnostic();
        // After the view model's 30 s wait each device takes its image, then restarts switched off.
        assertTrue(host.waitUntil(() -> screen.titleText.getText().toString().startsWith("Включите")
                && screen.valueText.getText().toString().startsWith("Включите"), 45000));
        // Each device has to hold the header of its own image.
        assertArrayEquals(header(R.raw.bipp_prosh), device(iu).writtenFile);
        assertArrayEquals(header(R.raw.ki_prosh), device(ki).writtenFile);
        // Both devices are turned back on so the diagnostic can finish.
        host.service.turnOn(iu);
        host.service.turnOn(ki);
        assertTrue(host.waitUntil(() -> screen.valueText.getText().toString().endsWith("успешно завершена"), 45000));
        assertEquals("Диагностика ИУ(измерительный узел) успешно завершена", screen.titleText.getText().toString());
        assertEquals("Диагностика КИ(каретка измерительная) успешно завершена", screen.valueText.getText().toString());
    }

    @Test
    public void aRefusedDiagnosticWriteIsSentAgainFromItsHeader() throws IOException {
        open(R.id.diagnosticCard);
        // Set after the pair is picked and before the write begins, so the device refuses the
        // first write.
        device(iu).refusals = 1;
        ProgressBinding screen = diagnostic();
        assertTrue(host.waitUntil(() -> screen.titleText.getText().toString().startsWith("Включите"), 45000));
        // The refusal was used up, yet the header still arrived, so the write was sent again.
        assertEquals(0, device(iu).refusals);
        assertArrayEquals(header(R.raw.bipp_prosh), device(iu).writtenFile);
    }

    @Test
    public void initializeWritesTheScriptTheSerialPicksAndThenFindsItRelevant() throws IOException {
        open(R.id.initializeCard);
        assertTrue(host.waitUntil(() -> cards().size() == 2, 5000));
        // Picks the card whose device has the IU name chosen in the picker.
        WriteFileCardFragment card = (WriteFileCardFragment) cards().stream()
                .filter(f -> ((WriteFileCardFragment) f).getDevice().getName().equals(iu)).findFirst().get();
        // The first round writes the script and the device restarts off. The second round, after
        // turnOn, reconnects and checks again.
        for (int write = 0; write < 2; write++) {
            card.getBtnConnect().performClick();
            assertTrue(host.waitUntil(() -> "Устройство подключено".contentEquals(card.getStatusText().getText()), 5000));
            card.getActionView().performClick();
            if (write == 0) {
                // the device takes the file and restarts switched off
                assertTrue(host.waitUntil(() -> "Устройство доступно для подключения".contentEquals(card.getStatusText().getText()), 5000));
                assertArrayEquals(header(R.raw.iu_version_3_script), device(iu).writtenFile);
                host.service.turnOn(iu);
            }
        }
        // After the second action the status has to show that no initialization is needed.
        assertTrue(host.waitUntil(() -> "Инициализация не требуется".contentEquals(card.getStatusText().getText()), 5000));
    }

    @Test
    public void codeInfoShowsTheVersionsEachDeviceReports() {
        // Set before open so that each device reports these versions when the cards ask for them.
        for (IntegrationServiceImpl.Device device : host.service.getDevices()) {
            boolean isIu = device.name.startsWith("NEVA-1");
            device.firmwareVersion = isIu ? "4.2" : "3.5";
            device.scriptVersion = isIu ? "1.7" : "2.0";
        }
        open(R.id.codeInfoCard);
        // Waits until both cards exist and both have their script text filled.
        assertTrue(host.waitUntil(() -> cards().size() == 2
                && cards().stream().allMatch(f -> ((CodeInfoCardFragment) f).getTvScriptInfo().getText().length() > 0), 5000));
        for (Fragment fragment : cards()) {
            CodeInfoCardFragment card = (CodeInfoCardFragment) fragment;
            boolean isIu = card.getDevice().getName().equals(iu);
            assertEquals(isIu ? "Прошивка[4.2]" : "Прошивка[3.5]", card.getTvProshivkaInfo().getText().toString());
            assertEquals(isIu ? " Скрипт[1.7]" : " Скрипт[2.0]", card.getTvScriptInfo().getText().toString());
        }
    }
}

/*
 * Robolectric tests of DeviceLink through a fake device service. Messages reported under numeric
 * codes must reach the matching CommandCallback method, in order. The command screen must wait for
 * both devices, and an IU adjustment must run a full file write. The service must also list and
 * drop connected devices. Recorder turns every callback into a string, so a whole call sequence
 * can be compared with one assertEquals.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.user_interface.presentation.command.CommandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.calibration.bridge.DeviceLink;
import app.core.AppComponent;
import app.device.commands.CommandCallback;
import app.device.commands.CommandRouter;

@RunWith(RobolectricTestRunner.class)
public class DeviceLinkTest {

    /** Writes down each callback as "name(arguments)". */
    static final class Recorder implements CommandCallback {
        /**
         * Holds the calls in arrival order; tests compare the list as a whole.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onConnecting(String name) { calls.add("onConnecting(" + name + ")"); }
        @Override public void onConnected(String name) { calls.add("onConnected(" + name + ")"); }
        @Override public void onDisconnected(String name) { calls.add("onDisconnected(" + name + ")"); }
        @Override public void onPowerResponse(String name, int value) { calls.add("onPowerResponse(" + name + "," + value + ")"); }
        @Override public void onProgressResponse(String name, double value) { calls.add("onProgressResponse(" + name + "," + value + ")"); }
        @Override public void onTemperatureResponse(String name, String value) { calls.add("onTemperatureResponse(" + name + "," + value + ")"); }
        @Override public void onDataResponse(HashMap<String, String> data) { calls.add("onDataResponse(" + data + ")"); }
        @Override public void onReadyToWriteFile(String name) { calls.add("onReadyToWriteFile(" + name + ")"); }
        @Override public void onWriteFileComplete(String name) { calls.add("onWriteFileComplete(" + name + ")"); }
        @Override public void onWriteFileError(String name) { calls.add("onWriteFileError(" + name + ")"); }
        @Override public void onFileRelevant(String name) { calls.add("onFileRelevant(" + name + ")"); }
        @Override public void onFileOld(String name) { calls.add("onFileOld(" + name + ")"); }
        @Override public void onFileSizeResponse(String name, String value) { calls.add("onFileSizeResponse(" + name + "," + value + ")"); }
    }

    /** The link as the app has it once the start has bound the service app. */
    private static DeviceLink link(Host host) {
        // Launching runs the start screens, which bind the service before the link is read.
        host.launch();
        return ((AppComponent) host.app).getDependencies().getDeviceLink();
    }

    @Test
    public void eachDeviceMessageReachesTheCallbackItsCodeNames() {
        Host host = new Host();
        DeviceLink link = link(host);
        Recorder recorder = new Recorder();
        // The router is added before the device is selected, so the connection callbacks are
        // recorded too.
        link.getSettings().addIntegration(new CommandRouter<>(recorder));
        // Selecting the device yields onConnecting, then onConnected.
        link.getSettings().selectDevice("NEVA-1 712", "00:1A:7D:DA:07:12");
        // Power arrives as code 3005 with 87 and code 3105 with 87%; only the int 87 reaches the
        // callback.
        host.service.report("NEVA-1 712", "3005", "87", "3105", "87%");
        // Code 3007 carries progress, and the callback gets it as the double 42.0.
        host.service.report("NEVA-1 712", "3007", "42");
        // The temperature is passed as the text of 4101, which is 21C, not the 21 of 4001.
        host.service.report("NEVA-1 712", "4001", "21", "4101", "21C");
        host.service.report("NEVA-1 712", "4004", "1024");
        // A batch goes through the converter, so 1520 arrives as 1520.0 in one data map.
        host.service.reportBatch("NEVA-1 712", "track", "2001", "1520");
        // Code 4005 carries a status code: 4006, 4007, 4008, 4110 and 4111 map to ready, complete,
        // error, relevant and old.
        host.service.report("NEVA-1 712", "4005", "4006");
        host.service.report("NEVA-1 712", "4005", "4007");
        host.service.report("NEVA-1 712", "4005", "4008");
        host.service.report("NEVA-1 712", "4005", "4110");
        host.service.report("NEVA-1 712", "4005", "4111");
        // After this call, the recorded list ends with onDisconnected.
        link.getSettings().sendDevice("NEVA-1 712");
        // Runs the queued main-thread work, so every callback has been delivered before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("onConnecting(NEVA-1 712)", "onConnected(NEVA-1 712)",
                "onPowerResponse(NEVA-1 712,87)", "onProgressResponse(NEVA-1 712,42.0)",
                "onTemperatureResponse(NEVA-1 712,21C)", "onFileSizeResponse(NEVA-1 712,1024)",
                "onDataResponse({2001=1520.0})",
                "onReadyToWriteFile(NEVA-1 712)", "onWriteFileComplete(NEVA-1 712)", "onWriteFileError(NEVA-1 712)",
                "onFileRelevant(NEVA-1 712)", "onFileOld(NEVA-1 712)", "onDisconnected(NEVA-1 712)"), recorder.calls);
    }

    @Test
    public void commandScreenShowsItsButtonsOnceBothDevicesAreConnected() {
        Host host = new Host();
        link(host);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Intent intent = new Intent(host.app, CommandActivity.class)
                .putExtra("deviceFirst", named(adapter, "NEVA-1 712", "00:1A:7D:DA:07:12"))
                .putExtra("deviceSecond", named(adapter, "NEVA-KI 712", "00:1A:7D:DB:07:12"));
        // Both extras are devices named through the shadow; the screen reads them as the IU and
        // the KI.
        Activity command = host.start(intent);
        assertTrue(command instanceof CommandActivity);
        // The adjust button appears once both devices are connected, and the progress bar is
        // hidden by then.
        host.waitUntil(() -> command.findViewById(R.id.btnJustirovkaIu).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, command.findViewById(R.id.btnJustirovkaIu).getVisibility());
        assertEquals(View.INVISIBLE, command.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void adjustingTheIuSendsAFramedCommandThatTheDeviceTakesWhole() {
        Host host = new Host();
        DeviceLink link = link(host);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Intent intent = new Intent(host.app, CommandActivity.class)
                .putExtra("deviceFirst", named(adapter, "NEVA-1 712", "00:1A:7D:DA:07:12"))
                .putExtra("deviceSecond", named(adapter, "NEVA-KI 712", "00:1A:7D:DB:07:12"));
        Activity command = host.start(intent);
        host.waitUntil(() -> command.findViewById(R.id.btnJustirovkaIu).getVisibility() == View.VISIBLE, 5000);
        Recorder recorder = new Recorder();
        // Added only after the screen is ready, so the connection callbacks are left out of the
        // record.
        link.getSettings().addIntegration(new CommandRouter<>(recorder));
        command.findViewById(R.id.btnJustirovkaIu).performClick();
        host.waitUntil(() -> recorder.calls.contains("onWriteFileComplete(NEVA-1 712)"), 5000);
        // There are exactly two calls: the device took the command in one write, with no error.
        assertEquals(Arrays.asList("onReadyToWriteFile(NEVA-1 712)", "onWriteFileComplete(NEVA-1 712)"), recorder.calls);
    }

    @Test
    public void theServiceListsTheDevicesItConnectedWithTheirNames() {
        Host host = new Host();
        DeviceLink link = link(host);
        // A fresh name and address, so the list holds only this device.
        link.getSettings().selectDevice("NEVA-KI 305", "00:1A:7D:DB:03:05");
        ShadowLooper.idleMainLooper();
        assertEquals("NEVA-KI 305", link.getSettings().getDevices().get(0).getName());
        // disconnect empties the list.
        link.disconnect();
        assertTrue(link.getSettings().getDevices().isEmpty());
    }

    private static BluetoothDevice named(BluetoothAdapter adapter, String name, String address) {
        // A Robolectric device has no name until the shadow sets one, and the link tells devices
        // apart by name.
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }
}

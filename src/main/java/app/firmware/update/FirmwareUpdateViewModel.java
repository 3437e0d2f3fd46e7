/*
 * Runs firmware updates for up to two Bluetooth peripherals, a measuring node (iu fields) and a
 * measuring card (ki fields), and exposes their status text, progress and visibility as observable
 * fields for data binding. Devices are picked up at construction from the settings' device list,
 * and later through deviceListener's onConnected. Each new device gets its firmware file queued by
 * startUpload, a DriverResponseHandler on its state, and a NextStepJob that takes the first file
 * after 30 seconds. Device callbacks route by name to iuDevice or kiDevice and move the step
 * through setStep. The turn-on flags gate the delayed jobs: a flag cleared by a disconnect stops
 * them from acting.
 */
package app.firmware.update;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.zendezo.serviceneva.R;

import coroutines.core.g0;
import coroutines.core.q0;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import app.core.AppComponent;
import app.core.UtilsKt;
import app.calibration.bridge.DeviceLink;
import app.device.commands.CommandCallback;
import app.device.commands.CommandRouter;
import app.ui.firmware.FileContainer;
import app.ui.firmware.FirmwareUpdate;
import app.ui.firmware.UpdateStep;
import app.ui.firmware.WorkType;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.NoSuchElementException;

/**
 * MissingPermission is suppressed for the BluetoothDevice.getName calls made in the constructor.
 */
@SuppressLint("MissingPermission")
public final class FirmwareUpdateViewModel extends ViewModel {
    // Visibility values: 0 is View.VISIBLE, 4 is View.INVISIBLE.
    public final ObservableInt iuProgress = new ObservableInt(0);
    public final ObservableInt iuSpinnerVisibility = new ObservableInt(View.INVISIBLE);
    public final ObservableInt iuWaitVisibility = new ObservableInt(View.INVISIBLE);
    /**
     * Card progress is set from onProgressResponse as a truncated percentage, and
     * DriverResponseHandler resets it to 0 when the card's step reaches ordinal 7.
     */
    public final ObservableInt kiProgress = new ObservableInt(0);
    public final ObservableInt kiSpinnerVisibility = new ObservableInt(View.INVISIBLE);
    public final ObservableInt kiWaitVisibility = new ObservableInt(View.INVISIBLE);

    /**
     * These initial status texts show until a device is found; onIuDeviceFound and onKiDeviceFound
     * then replace them with the device name.
     */
    public final ObservableField<String> iuStatusText = new ObservableField<>("Ожидание подключения ИУ(измерительного узла)");
    public final ObservableField<String> kiStatusText = new ObservableField<>("Ожидание подключения КИ(каретки измерительной)");
    /**
     * Turn-on flags are set when a device is found and cleared on disconnect. The timer jobs and
     * NextStepJob read them after their 30-second wait and act only while the flag is still true.
     */
    public final ObservableBoolean iuTurnOnRequested = new ObservableBoolean(false);
    public final ObservableBoolean kiTurnOnRequested = new ObservableBoolean(false);

    /**
     * Each device is created on first discovery and reused by later discoveries, so its queue,
     * counter and handler persist across reconnects.
     */
    public FirmwareUpdate iuDevice;
    public FirmwareUpdate kiDevice;
    public final AppComponent app;
    /**
     * Link to the peripheral settings, used to register deviceListener, list devices and send file
     * data.
     */
    public final DeviceLink periphery;

    public FirmwareUpdateViewModel(final AppComponent app, final DeviceLink peripheryIntegrationContainer) {
        this.app = app;

        this.periphery = peripheryIntegrationContainer;

        // deviceListener is an instance field initializer, so it is already built when the
        // constructor body runs. onCleared removes this same instance.
        peripheryIntegrationContainer.getSettings().addIntegration(this.deviceListener);

        for (BluetoothDevice device : peripheryIntegrationContainer.getSettings().getDevices()) {
            // Devices with no name are skipped because every later check matches on the name.
            if (device.getName() == null) {
                continue;
            }
            // The two name checks are independent, so a name passing both is handled as both a
            // node and a card.
            if (k.v.f_2.a(device.getName(), "NEVA-1", false, 2)) {
                String name = device.getName();
                onIuDeviceFound(name);
            }

            if (k.v.f_2.a(device.getName(), "NEVA-KI", false, 2)) {
                String name2 = device.getName();
                onKiDeviceFound(name2);
            }
        }
    }

    @Override
    public void onCleared() {
        // Pairs with the addIntegration call in the constructor.
        this.periphery.getSettings().removeIntegration(this.deviceListener);
    }

    /**
     * Called from the constructor and from onConnected. Shows the device name with the wait icon
     * and raises the turn-on flag. A known device waiting in UPDATE_STEP_6_NEED_TURN_ON gets an
     * IuTurnOnTimer started, and a known device in any other step gets only the UI update. An
     * unknown name creates the device and starts its upload.
     */
    public final void onIuDeviceFound(final String deviceName) {
        this.iuStatusText.set(deviceName);
        this.iuWaitVisibility.set(View.VISIBLE);
        this.iuTurnOnRequested.set(true);
        FirmwareUpdate device = this.iuDevice;
        if (device != null) {
            if (device.state.get() == UpdateStep.UPDATE_STEP_6_NEED_TURN_ON) {
                // The timer holds this device and moves it to UPDATE_STEP_7_TURN_ON after 30 s if
                // the flag is still set.
                j.b.a.b.N(q0.h, g0.b_3, null, new IuTurnOnTimer(device, null, this), 2, null);
            }
        } else {
            FirmwareUpdate iuDevice = new FirmwareUpdate(deviceName);
            this.iuDevice = iuDevice;
            this.startUpload(iuDevice);
        }
    }

    /**
     * Follows the same flow as onIuDeviceFound for the card, except that KiTurnOnTimer is given no
     * device and reads kiDevice when it fires.
     */
    public final void onKiDeviceFound(final String deviceName) {
        this.kiStatusText.set(deviceName);
        this.kiWaitVisibility.set(View.VISIBLE);
        this.kiTurnOnRequested.set(true);
        if (this.kiDevice != null) {
            if (this.kiDevice.state != null && this.kiDevice.state.get() == UpdateStep.UPDATE_STEP_6_NEED_TURN_ON) {
                j.b.a.b.N(q0.h, g0.b_3, null, new KiTurnOnTimer(null, this), 2, null);
            }
        } else {
            FirmwareUpdate kiDevice = new FirmwareUpdate(deviceName);
            this.kiDevice = kiDevice;
            this.startUpload(kiDevice);
        }
    }

    /**
     * Queues the firmware file for the device's type, read from the raw resources, then registers
     * the state handler and schedules NextStepJob. A type other than these two gets no file, so
     * its later advanceQueue ends in UPDATE_STEP_0_NOT_NEED. The shown callers invoke it only when
     * they create a device, so each device gets one handler.
     */
    public final void startUpload(FirmwareUpdate device) {
        WorkType workType = WorkType.PROSHIVKA;
        switch (device.deviceType) {
            case MEASURING_NODE: {
                device.addFiles(
                        new FileContainer(workType, this.readRawBytes(this.app, R.raw.bipp_prosh))
                );
                break;
            }
            case MEASURING_CARD: {
                device.addFiles(
                        new FileContainer(workType, this.readRawBytes(this.app, R.raw.ki_prosh))
                );
                break;
            }
        }

        // The handler must be in place before NextStepJob changes the step, because the step
        // change is what drives the header and body sends.
        device.state.addOnPropertyChangedCallback(new DriverResponseHandler(device, this, device));
        // NextStepJob waits 30 s and then calls advanceQueue, but only if this type's turn-on flag
        // is still true.
        j.b.a.b.N(q0.h, g0.b_3, null, new NextStepJob(null, this, device),
                2, null);
    }

    /**
     * A null device or state is ignored, and an unchanged step is not set again. A changed step
     * runs DriverResponseHandler synchronously on the calling thread.
     */
    public final void setStep(FirmwareUpdate device, UpdateStep step) {
        if (device != null) {
            if (device.state != null && device.state.get() != step) {
                device.state.set(step);
            }
        }
    }

    /**
     * Does nothing while a file is in progress. Otherwise it increments counter on every call and
     * pops the next pending file while counter is 10 or less. A taken file moves the step to
     * UPDATE_STEP_1_NEED and no file moves it to UPDATE_STEP_0_NOT_NEED; neither step is set again
     * if it already matches. Example: with counter at 10, the call makes it 11, takes no file and
     * ends in UPDATE_STEP_0_NOT_NEED even if files remain.
     */
    public final void advanceQueue(FirmwareUpdate device) {
        if (device != null) {
            if (device.currentFile == null) {
                int index = device.counter;
                device.counter = index + 1;
                // index is reused as a taken-file flag: it is 1 when pop returned a file and 0
                // otherwise.
                index = 0;
                // Files are taken from the queue for at most ten rounds.
                if (!device.pendingFiles.isEmpty() && device.counter <= 10) {
                    try {
                        device.currentFile = device.pendingFiles.pop();
                        index = 1;
                    } catch (NoSuchElementException e) {
                        // A pop that throws NoSuchElementException is treated the same as an empty
                        // queue.
                        index = 0;
                    }
                }

                UpdateStep step;
                if (index != 0) {
                    if (UpdateStep.UPDATE_STEP_1_NEED == device.state.get()) {
                        return;
                    }

                    step = UpdateStep.UPDATE_STEP_1_NEED;
                } else {
                    if (UpdateStep.UPDATE_STEP_0_NOT_NEED == device.state.get()) {
                        return;
                    }

                    step = UpdateStep.UPDATE_STEP_0_NOT_NEED;
                }

                device.state.set(step);
            }
        }
    }

    /**
     * Copies a raw resource into memory one byte at a time until read returns -1, then returns the
     * bytes. Any failure, checked or not, is rethrown unchecked through sneakyThrow.
     */
    public final byte[] readRawBytes(AppComponent app, int file) {
        try {
            InputStream inputStream = app.getApplicationContext().getResources().openRawResource(file);
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();

            int result;
            while ((result = bis.read()) != -1) {
                buf.write(result);
            }

            bis.close();
            byte[] bytes = buf.toByteArray();
            return bytes;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Routes device events from the peripheral layer to the two devices by name. Transfer events
     * set the matching step, and connect and disconnect drive discovery and the turn-on flags; the
     * remaining events only pass data to UtilsKt. Inside this anonymous class, this is the
     * CommandCallback, not the view model.
     */
    public final CommandRouter<CommandCallback> deviceListener = new CommandRouter<>(new CommandCallback() {
        @Override
        public void onReadyToWriteFile(String deviceName) {
            UpdateStep step = UpdateStep.UPDATE_STEP_4_SEND_FILE;
            UtilsKt.logReadyToWriteFile(deviceName);
            // Ready-to-write moves the device to UPDATE_STEP_4_SEND_FILE. As in each routing
            // callback below, a name passing neither check is ignored.
            if (k.v.f_2.a(deviceName, "NEVA-1", false, 2)) {
                setStep(iuDevice, step);
            } else if (k.v.f_2.a(deviceName, "NEVA-KI", false, 2)) {
                setStep(kiDevice, step);
            }
        }

        @Override
        public void onWriteFileError(String deviceName) {
            UpdateStep step = UpdateStep.UPDATE_FAILED;
            UtilsKt.logWriteFileError(deviceName);
            if (k.v.f_2.a(deviceName, "NEVA-1", false, 2)) {
                setStep(iuDevice, step);
            } else if (k.v.f_2.a(deviceName, "NEVA-KI", false, 2)) {
                setStep(kiDevice, step);
            }
        }

        @Override
        public void onDisconnected(String deviceName) {
            UtilsKt.onDisconnected(this, deviceName);
            UpdateStep step = UpdateStep.UPDATE_STEP_6_NEED_TURN_ON;
            if (k.v.f_2.a(deviceName, "NEVA-1", false, 2)) {
                // Clearing the flag makes any pending turn-on timer or NextStepJob for this device
                // skip its action when its 30 s wait ends.
                iuTurnOnRequested.set(false);
                String label = null;
                if (iuDevice != null && iuDevice.deviceType != null) {
                    label = iuDevice.deviceType.label;
                }
                iuStatusText.set("Включите " + label);
                // UPDATE_STEP_6_NEED_TURN_ON is the step onIuDeviceFound checks on reconnect
                // before starting the turn-on timer.
                setStep(iuDevice, step);
            } else if (k.v.f_2.a(deviceName, "NEVA-KI", false, 2)) {
                kiTurnOnRequested.set(false);
                String label = null;
                if (kiDevice != null && kiDevice.deviceType != null) {
                    label = kiDevice.deviceType.label;
                }
                kiStatusText.set("Включите " + label);
                setStep(kiDevice, step);
            }
        }

        @Override
        public void onWriteFileComplete(String deviceName) {
            UpdateStep step = UpdateStep.UPDATE_STEP_5_FILE_SENDED;
            UtilsKt.logWriteFileComplete(deviceName);
            if (k.v.f_2.a(deviceName, "NEVA-1", false, 2)) {
                setStep(iuDevice, step);
            } else if (k.v.f_2.a(deviceName, "NEVA-KI", false, 2)) {
                setStep(kiDevice, step);
            }
        }

        @Override
        public void onProgressResponse(String deviceName, double progress) {
            UpdateStep step = UpdateStep.UPDATE_STEP_5_FILE_SENDED;
            if (k.v.f_2.a(deviceName, "NEVA-1", false, 2)) {
                // The percentage is truncated toward zero, so 99.7 shows as 99. Only an exact
                // 100.0 also marks the file as sent, the same step onWriteFileComplete sets.
                iuProgress.set((int) progress);
                if (progress == 100.0) {
                    setStep(iuDevice, step);
                }
            } else if (k.v.f_2.a(deviceName, "NEVA-KI", false, 2)) {
                kiProgress.set((int) progress);
                if (progress == 100.0) {
                    setStep(kiDevice, step);
                }
            }
        }

        @Override
        public void onConnected(String deviceName) {
            UtilsKt.onConnected(this, deviceName);
            if (k.v.f_2.a(deviceName, "NEVA-1", false, 2)) {
                // A connect goes through the same path as discovery at construction: a first
                // connect creates the device, and a reconnect may start the turn-on timer.
                onIuDeviceFound(deviceName);
            } else if (k.v.f_2.a(deviceName, "NEVA-KI", false, 2)) {
                onKiDeviceFound(deviceName);
            }
        }

        @Override
        public void onFileSizeResponse(String deviceName, String value) {
            UtilsKt.logFileSizeResponse(deviceName, value);
        }

        @Override
        public void onTemperatureResponse(String deviceName, String value) {
            UtilsKt.onTemperatureResponse(this, deviceName, value);
        }

        @Override
        public void onConnecting(String deviceName) {
            UtilsKt.onConnecting(this, deviceName);
        }

        @Override
        public void onProshivkaResponse(String deviceName, String value) {
            UtilsKt.logProshivkaResponse(deviceName, value);
        }

        @Override
        public void onScriptResponse(String deviceName, String value) {
            UtilsKt.logScriptResponse(deviceName, value);
        }

        @Override
        public void onFileOld(String deviceName) {
            UtilsKt.logFileOld(deviceName);
        }

        @Override
        public void onDataResponse(HashMap<String, String> data) {
            UtilsKt.onDataResponse(this, data);
        }

        @Override
        public void onFileRelevant(String deviceName) {
            UtilsKt.logFileRelevant(deviceName);
        }

        @Override
        public void onPowerResponse(String deviceName, int value) {
            UtilsKt.onPowerResponse(this, deviceName, value);
        }
    });

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked exception passes the
        // compiler without being declared. The method never returns normally; callers write throw
        // sneakyThrow(...) only so the branch ends.
        throw (T) thrown;
    }
}

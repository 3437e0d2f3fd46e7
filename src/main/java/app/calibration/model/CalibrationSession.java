package app.calibration.model;

import android.bluetooth.BluetoothDevice;

import app.model.device.DeviceSection;
import app.model.device.SoundPlayer;
import app.model.device.VerificationType;

import h.k.k_2;
import h.k.l_2;
import h.k.m;

import java.util.ArrayList;

/**
 * State for one calibration run. The list must hold at least one entry because element 0 seeds
 * currentResult.
 */
public final class CalibrationSession {
    public final k_2 isConnected;
    public final k_2 isScanning;
    public final k_2 isRunning;
    public final l_2<BluetoothDevice> devicesFound;
    public final l_2<BluetoothDevice> devicesPaired;
    public final k_2 isReady;
    public final m timer;
    public final l_2<CalibrationResult> currentResult;
    public ArrayList<CalibrationResult> calibrationList;
    public final DeviceSection workType;
    public final StandType standType;
    public final VerificationType calibrationType;
    public final SoundPlayer notificationService;


    public CalibrationSession(DeviceSection workType, StandType standType, VerificationType calibrationType, SoundPlayer notificationService, ArrayList listParam , int flag) {
        // Default argument: build the list from the catalog
        if((flag & 16) != 0) {
            // With bit 16 set, any list passed in is replaced. Without it, listParam is used as
            // given and must not be null.
            listParam = new CalibrationCatalog().getCalibrationsFor(standType,
                    workType,
                    calibrationType);
        }
        this.workType = workType;
        this.standType = standType;
        this.calibrationType = calibrationType;
        this.notificationService = notificationService;
        this.calibrationList = listParam;
        this.isConnected = new k_2(false);
        this.isScanning = new k_2(false);
        this.isRunning = new k_2(false);
        this.devicesFound = new l_2<>();
        this.devicesPaired = new l_2<>();
        // Only isReady starts true; the connection, scanning and running flags start false.
        this.isReady = new k_2(true);
        this.timer = new m(0);
        // Throws on an empty list. The first check is the one selected when the session starts.
        this.currentResult = new l_2<>(this.calibrationList.get(0));
    }

}

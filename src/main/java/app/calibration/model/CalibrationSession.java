package app.calibration.model;

import android.bluetooth.BluetoothDevice;

import app.model.device.DeviceSection;
import app.model.device.SoundPlayer;
import app.model.device.VerificationType;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;

/**
 * State for one calibration run. The list must hold at least one entry because element 0 seeds
 * currentResult.
 */
public final class CalibrationSession {
    public final ObservableBoolean osmotrPassed;
    public final ObservableBoolean isolationPassed;
    public final ObservableBoolean oprobovaniePassed;
    public final ObservableField<BluetoothDevice> deviceIu;
    public final ObservableField<BluetoothDevice> deviceKi;
    public final ObservableBoolean isReady;
    /** Index of the current point in calibrationList. */
    public final ObservableInt currentPosition;
    public final ObservableField<CalibrationResult> currentResult;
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
        this.osmotrPassed = new ObservableBoolean(false);
        this.isolationPassed = new ObservableBoolean(false);
        this.oprobovaniePassed = new ObservableBoolean(false);
        this.deviceIu = new ObservableField<>();
        this.deviceKi = new ObservableField<>();
        // Only isReady starts true; the three check flags start false.
        this.isReady = new ObservableBoolean(true);
        this.currentPosition = new ObservableInt(0);
        // Throws on an empty list. The first check is the one selected when the session starts.
        this.currentResult = new ObservableField<>(this.calibrationList.get(0));
    }

    /** Makes point i the current one. */
    public void selectItem(int i) {
        currentPosition.set(i);
        currentResult.set(calibrationList.get(i));
    }

    /**
     * Stores a measured value in the current point and moves on to the next one (the last point
     * stays current); returns the point that got the value.
     */
    public CalibrationResult applyMeasuredValue(double value) {
        CalibrationResult result = calibrationList.get(currentPosition.get());
        result.value = value;
        if (currentPosition.get() + 1 < calibrationList.size()) {
            selectItem(currentPosition.get() + 1);
        }
        return result;
    }

}

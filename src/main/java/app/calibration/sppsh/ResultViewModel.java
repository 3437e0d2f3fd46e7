/*
 * Builds the calibration view model for the SPPSH stand. It turns a defaults bitmask into the work
 * type and calibration type, then hands all dependencies to the CalibrationViewModel base. The
 * bitmask decides whether fixed defaults replace the values the caller passes.
 */
package app.calibration.sppsh;

import app.core.AppComponent;
import app.model.device.DeviceSection;
import app.model.device.VerificationType;
import app.calibration.bridge.DeviceInfoSource;
import app.calibration.bridge.DeviceLink;
import app.contract.RecordRepository;
import app.calibration.model.StandType;
import app.calibration.device.CalibrationViewModel;

import k.q.b.Intrinsics;

public final class ResultViewModel extends CalibrationViewModel {
    /**
     * Keeps its own reference to the same device link that the base constructor receives.
     */
    public final DeviceLink peripheryContainer2;

    // Bit 0x20 of defaultsMask selects the default work type; bit 0x40 selects the default
    // calibration type, otherwise no calibration type is passed on.
    public ResultViewModel(DeviceLink deviceLink, RecordRepository recordRepository, DeviceInfoSource deviceInfoSource, AppComponent appComponent, StandType standType, DeviceSection deviceSection, VerificationType verificationType, int defaultsMask) {
        // Example: ViewModelFactory passes mask 64, which is 0x40. Bit 0x20 is clear, so the given
        // deviceSection is kept. Bit 0x40 is set, so AFTER_REPAIR is used as the calibration type.
        this(deviceLink, recordRepository, deviceInfoSource, appComponent, standType,
                (defaultsMask & 0x20) != 0 ? DeviceSection.METROLOGY : deviceSection,
                (defaultsMask & 0x40) != 0 ? VerificationType.AFTER_REPAIR : null);
    }

    /**
     * Receives the already resolved section and type. In Java the super call must run before any
     * field is assigned.
     */
    private ResultViewModel(DeviceLink deviceLink, RecordRepository recordRepository, DeviceInfoSource deviceInfoSource, AppComponent appComponent, StandType standType, DeviceSection deviceSection, VerificationType verificationType) {
        super(deviceLink, recordRepository, deviceInfoSource, appComponent, standType, deviceSection, verificationType);
        Intrinsics.e(deviceLink, "peripheryIntegrationContainer");
        Intrinsics.e(recordRepository, "repo");
        Intrinsics.e(deviceInfoSource, "storagePreferenceHandler");
        Intrinsics.e(appComponent, "app");
        Intrinsics.e(standType, "standType");
        Intrinsics.e(deviceSection, "workType");
        Intrinsics.e(verificationType, "calibrationType");
        this.peripheryContainer2 = deviceLink;
    }
}

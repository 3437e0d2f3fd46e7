package app.calibration.fragment31000;

import app.core.AppComponent;
import app.calibration.bridge.DeviceInfoSource;
import app.calibration.bridge.DeviceLink;
import app.calibration.model.StandType;
import app.contract.RecordRepository;
import app.model.device.DeviceSection;
import app.model.device.VerificationType;

/**
 * Keeps its own references to the same three dependencies it passes to the base CalibrationViewModel.
 * The other arguments go only to the base constructor.
 */
public final class CalibrationViewModel extends app.calibration.device.CalibrationViewModel {
    public final DeviceLink peripheryIntegrationContainer;
    public final RecordRepository repo;
    public final DeviceInfoSource storagePreferenceHandler;

    public CalibrationViewModel(DeviceLink peripheryIntegrationContainer, RecordRepository repo, DeviceInfoSource storagePreferenceHandler, AppComponent app, StandType standType, DeviceSection workType, VerificationType calibrationType) {
        super(peripheryIntegrationContainer, repo, storagePreferenceHandler, app, standType, workType, calibrationType);
        this.peripheryIntegrationContainer = peripheryIntegrationContainer;
        this.repo = repo;
        this.storagePreferenceHandler = storagePreferenceHandler;
    }
}

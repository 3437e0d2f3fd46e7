/*
 * Bundles the record repository, the device info source and the device link into one view model.
 * Each is stored as given in a public final field, and the class adds no behaviour of its own.
 */
package app.firmware.update;

import app.calibration.bridge.DeviceInfoSource;
import app.calibration.bridge.DeviceLink;
import app.contract.RecordRepository;

import androidx.lifecycle.ViewModel;

import k.q.b.Intrinsics;

public final class ContainerViewModel extends ViewModel {
    public final RecordRepository repo;
    public final DeviceInfoSource storagePreferenceHandler;
    public final DeviceLink peripheryContainer;

    public ContainerViewModel(RecordRepository repo, DeviceInfoSource storagePreferenceHandler, DeviceLink peripheryContainer) {
        Intrinsics.e(repo, "repo");
        Intrinsics.e(storagePreferenceHandler, "storagePreferenceHandler");
        // The label passed with peripheryContainer is peripheryIntegrationContainer, the same
        // label the factory uses.
        Intrinsics.e(peripheryContainer, "peripheryIntegrationContainer");
        this.repo = repo;
        this.storagePreferenceHandler = storagePreferenceHandler;
        this.peripheryContainer = peripheryContainer;
    }
}

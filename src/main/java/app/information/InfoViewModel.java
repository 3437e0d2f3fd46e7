package app.information;

import app.calibration.bridge.DeviceLink;

import app.firmware.DeviceVersion;
import app.firmware.DriverInformation;

import h.k.l_2;

import h.n.ViewModel;

import k.q.b.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the device link and three holders for driver and version data, each created empty;
 * infoVersion starts as a fixed string.
 */
public final class InfoViewModel extends ViewModel {
    @NotNull
    public final DeviceLink peripheryIntegrationContainer;
    @NotNull
    public l_2<DriverInformation> driverInformation = new l_2<>();
    @NotNull
    public l_2<DeviceVersion> deviceVersions = new l_2<>();
    @NotNull
    public l_2<DeviceVersion> versionHistory = new l_2<>();
    @NotNull
    public String infoVersion = "3.2.2.2";

    /**
     * A null link fails here at construction, not on first use.
     */
    public InfoViewModel(@NotNull DeviceLink peripheryIntegrationContainer) {
        Intrinsics.checkNotNullParameter(peripheryIntegrationContainer, "peripheryIntegrationContainer");
        this.peripheryIntegrationContainer = peripheryIntegrationContainer;
    }
}

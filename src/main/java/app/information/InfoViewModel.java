package app.information;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.calibration.bridge.DeviceLink;
import app.contract.Refresher;

import app.firmware.DeviceVersion;
import app.firmware.DriverInformation;

import coroutines.core.g0;
import coroutines.core.q0;

import k.q.b.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the device link and three holders for driver and version data, each created empty;
 * infoVersion starts as a fixed string.
 */
public final class InfoViewModel extends ViewModel {
    @NotNull
    public final DeviceLink peripheryIntegrationContainer;
    @NotNull
    public ObservableField<DriverInformation> driverInformation = new ObservableField<>();
    @NotNull
    public ObservableField<DeviceVersion> deviceVersions = new ObservableField<>();
    @NotNull
    public ObservableField<DeviceVersion> versionHistory = new ObservableField<>();
    @NotNull
    public String infoVersion = "3.2.2.2";

    /**
     * A null link fails here at construction, not on first use.
     */
    public InfoViewModel(@NotNull DeviceLink peripheryIntegrationContainer) {
        Intrinsics.checkNotNullParameter(peripheryIntegrationContainer, "peripheryIntegrationContainer");
        this.peripheryIntegrationContainer = peripheryIntegrationContainer;
    }

    /**
     * Runs updateData of UpdateDataContinuation.kt on the IO dispatcher; it calls
     * refresher.onLoadingComplete() when the driver information has been filled in.
     */
    public final void updateData(@NotNull Refresher refresher) {
        Intrinsics.checkNotNullParameter(refresher, "refresher");
        j.b.a.b.N(q0.h, g0.b_3, null,
                (scope, continuation) -> UpdateDataContinuationKt.updateData(this, refresher, (Continuation<? super Unit>) continuation), 2, null);
    }
}

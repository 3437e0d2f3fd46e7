/*
 * ViewModel for an information screen. It holds a DeviceLink and observable fields for driver
 * information, device versions and version history, which layouts can bind to. updateData starts
 * background loading, which fills in driver information and then notifies the given Refresher. The
 * observable fields start empty and stay null until code sets them.
 */
package app.information;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.calibration.bridge.DeviceLink;
import app.contract.Refresher;

import app.firmware.DeviceVersion;
import app.firmware.DriverInformation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public final class InfoViewModel extends ViewModel {
    @NotNull
    public final DeviceLink peripheryIntegrationContainer;
    @NotNull
    public ObservableField<DriverInformation> driverInformation = new ObservableField<>();
    @NotNull
    public ObservableField<DeviceVersion> deviceVersions = new ObservableField<>();
    @NotNull
    public ObservableField<DeviceVersion> versionHistory = new ObservableField<>();
    /**
     * The version string is plain state, not an observable field, so changing it does not notify
     * bound views.
     */
    @NotNull
    public String infoVersion = "3.2.2.2";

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
        // The coroutine is launched in GlobalScope on the IO dispatcher. Clearing this ViewModel
        // therefore does not cancel it, and the loading code runs off the main thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateDataContinuationKt.updateData(this, refresher, continuation));
    }
}

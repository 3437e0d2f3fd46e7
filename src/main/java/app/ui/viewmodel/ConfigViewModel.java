/*
 * ViewModel that holds only the DeviceLink given to it; it rejects null and exposes the link as a
 * public final field.
 */
package app.ui.viewmodel;

import app.calibration.bridge.DeviceLink;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConfigViewModel extends ViewModel {
    @NotNull
    public final DeviceLink peripheryIntegrationContainer;

    public ConfigViewModel(@NotNull DeviceLink peripheryIntegrationContainer) {
        super();
        Intrinsics.checkNotNullParameter(peripheryIntegrationContainer, "peripheryIntegrationContainer");
        this.peripheryIntegrationContainer = peripheryIntegrationContainer;
    }
}

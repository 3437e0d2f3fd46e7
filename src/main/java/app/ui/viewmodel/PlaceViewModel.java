/*
 * ViewModel that keeps the DeviceLink and two coroutine scopes, both created in the constructor.
 */
package app.ui.viewmodel;

import app.calibration.bridge.DeviceLink;

import f.a.a.k_2;
import coroutines.core.g0;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModel;

import j.b.a.b;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PlaceViewModel extends ViewModel {
    @NotNull
    public final DeviceLink peripheryIntegrationContainer;
    @NotNull
    public final CoroutineScope mainScope;
    @NotNull
    public final CoroutineScope ioScope;

    public PlaceViewModel(@NotNull DeviceLink peripheryIntegrationContainer) {
        super();
        Intrinsics.checkNotNullParameter(peripheryIntegrationContainer, "peripheryIntegrationContainer");
        this.peripheryIntegrationContainer = peripheryIntegrationContainer;
        // Each scope is made once per view model here, so all coroutines launched through the same
        // field share that scope's lifetime.
        this.mainScope = b.a(g0.b_3);
        this.ioScope = b.a(k_2.b_3);
    }
}

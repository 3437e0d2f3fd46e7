/*
 * Factory that builds the app's view models and passes its single DeviceLink to every model that
 * takes one. create matches the requested class exactly against five known types and returns a new
 * instance on each call. ViewModelProvider decides when to call it and caches the result for each
 * owner. Any other class, including StubViewModel or a subclass of a known type, ends in an
 * exception.
 */
package app.ui.systemui;

import app.calibration.bridge.DeviceLink;

import app.information.InfoViewModel;

import app.ui.viewmodel.ConfigViewModel;
import app.ui.viewmodel.IdleViewModel;
import app.ui.viewmodel.PlaceViewModel;
import app.ui.viewmodel.ScanViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final DeviceLink peripheryIntegrationContainer;

    public ViewModelFactory(@NotNull DeviceLink peripheryIntegrationContainer) {
        super();
        Intrinsics.checkNotNullParameter(peripheryIntegrationContainer, "peripheryIntegrationContainer");
        this.peripheryIntegrationContainer = peripheryIntegrationContainer;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Object viewModel;
        // Uses exact class equality rather than isAssignableFrom, so only these concrete classes
        // match.
        if (Intrinsics.areEqual(modelClass, ScanViewModel.class)) {
            viewModel = new ScanViewModel(this.peripheryIntegrationContainer);
        } else if (Intrinsics.areEqual(modelClass, IdleViewModel.class)) {
            // IdleViewModel is the only one of the five built without the DeviceLink.
            viewModel = new IdleViewModel();
        } else if (Intrinsics.areEqual(modelClass, ConfigViewModel.class)) {
            viewModel = new ConfigViewModel(this.peripheryIntegrationContainer);
        } else if (Intrinsics.areEqual(modelClass, PlaceViewModel.class)) {
            viewModel = new PlaceViewModel(this.peripheryIntegrationContainer);
        } else {
            if (!Intrinsics.areEqual(modelClass, InfoViewModel.class)) {
                // sneakyThrow always throws, so the outer throw is never reached and only lets the
                // compiler see that the branch ends. A checked Exception escapes even though
                // create declares none.
                throw ViewModelFactory.<RuntimeException>sneakyThrow(new Exception("Can't find viewModel class"));
            }

            viewModel = new InfoViewModel(this.peripheryIntegrationContainer);
        }

        // The unchecked cast holds because each branch builds an instance of exactly modelClass.
        return (T) viewModel;
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

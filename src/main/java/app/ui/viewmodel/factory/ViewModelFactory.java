/*
 * Creates each view model of these screens from four dependencies given once to the constructor:
 * the application component, the device link, the device info source and the record repository.
 * create compares the requested class with six known classes in turn and builds the matching one
 * with just the dependencies it needs. Any other class ends in an Exception with the message
 * "Can't find viewModel class". Everything thrown inside create, including from a view model's
 * constructor, is rethrown unchanged and undeclared.
 */
package app.ui.viewmodel.factory;

import app.core.AppComponent;
import app.calibration.bridge.DeviceInfoSource;
import app.calibration.bridge.DeviceLink;
import app.contract.RecordRepository;
import app.firmware.update.AppViewModel;
import app.firmware.update.ContainerViewModel;
import app.firmware.update.DateFormViewModel;
import app.firmware.update.FirmwareUpdateViewModel;
import app.firmware.update.FormViewModel;
import app.firmware.update.TextViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import k.q.b.Intrinsics;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final AppComponent app;
    public final DeviceLink peripheryContainer;
    public final DeviceInfoSource storagePreferenceHandler;
    public final RecordRepository repo;

    public ViewModelFactory(AppComponent app, DeviceLink peripheryContainer, DeviceInfoSource storagePreferenceHandler, RecordRepository repo) {
        Intrinsics.e(app, "app");
        Intrinsics.e(peripheryContainer, "peripheryIntegrationContainer");
        Intrinsics.e(storagePreferenceHandler, "storagePreferenceHandler");
        Intrinsics.e(repo, "repo");
        this.app = app;
        this.peripheryContainer = peripheryContainer;
        this.storagePreferenceHandler = storagePreferenceHandler;
        this.repo = repo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            Intrinsics.e(modelClass, "modelClass");
            if (Intrinsics.a(modelClass, AppViewModel.class)) {
                return (T)new AppViewModel(this.app);
            }
            else if (Intrinsics.a(modelClass, FirmwareUpdateViewModel.class)) {
                return (T)new FirmwareUpdateViewModel(this.app, this.peripheryContainer);
            }
            else if (Intrinsics.a(modelClass, DateFormViewModel.class)) {
                return (T)new DateFormViewModel(this.repo, this.storagePreferenceHandler);
            }
            else if (Intrinsics.a(modelClass, ContainerViewModel.class)) {
                // ContainerViewModel is the one model given three dependencies: repo, the info
                // source and the device link.
                return (T)new ContainerViewModel(this.repo, this.storagePreferenceHandler, this.peripheryContainer);
            }
            else if (Intrinsics.a(modelClass, FormViewModel.class)) {
                return (T)new FormViewModel(this.repo, this.storagePreferenceHandler);
            }
            else if (Intrinsics.a(modelClass, TextViewModel.class)) {
                return (T)new TextViewModel();
            }
            // Reached only when no branch matched; the catch below sends this checked Exception
            // out as it is.
            throw new Exception("Can't find viewModel class");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Creates the app's view models from shared dependencies: device link, record repository, device
 * info source and app component. It picks the stand type from the requested class. It adds the
 * current workType and, for one model, the calibrationType, reading both fields at creation time.
 * Any other class is rejected with an exception.
 */
package app.viewmodel.factory;

import app.core.AppComponent;
import app.model.device.DeviceSection;
import app.model.device.VerificationType;
import app.calibration.bridge.DeviceInfoSource;
import app.calibration.bridge.DeviceLink;
import app.contract.RecordRepository;
import app.calibration.model.StandType;
import app.viewmodel.progress.ProgressViewModel;
import app.calibration.sppsh.ResultViewModel;
import app.calibration.fragment31000.CalibrationViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import k.q.b.Intrinsics;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final AppComponent appComponent;
    /**
     * These fields are mutable and read on each create call, so a caller sets them just before
     * creating a model; ResultViewModelLazy sets workType this way. calibrationType reaches only
     * the stand-31000 CalibrationViewModel.
     */
    public DeviceSection workType = DeviceSection.METROLOGY;
    public VerificationType calibrationType = VerificationType.AFTER_REPAIR;
    public final DeviceLink peripheryContainer;
    public final RecordRepository resultRepo;
    public final DeviceInfoSource storagePreference;

    public ViewModelFactory(DeviceLink deviceLink, RecordRepository recordRepository, DeviceInfoSource deviceInfoSource, AppComponent appComponent) {
        super();
        Intrinsics.e(deviceLink, "peripheryIntegrationContainer");
        Intrinsics.e(recordRepository, "repo");
        Intrinsics.e(deviceInfoSource, "storagePreferenceHandler");
        Intrinsics.e(appComponent, "app");
        this.peripheryContainer = deviceLink;
        this.resultRepo = recordRepository;
        this.storagePreference = deviceInfoSource;
        this.appComponent = appComponent;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // The checked Exception for an unknown class is passed on without being wrapped
        try {
            Intrinsics.e(cls, "modelClass");
            ViewModel calibrationViewModel;
            // Classes are matched by exact equality, so a subclass of a listed model falls through
            // to the exception.
            if (Intrinsics.areEqual(cls, ProgressViewModel.class)) {
                calibrationViewModel = new ProgressViewModel();
            } else if (Intrinsics.areEqual(cls, CalibrationViewModel.class)) {
                // Only this stand-31000 model receives the factory's calibrationType as well as
                // its workType.
                calibrationViewModel = new CalibrationViewModel(this.peripheryContainer, this.resultRepo, this.storagePreference, this.appComponent, StandType.STAND_31000, this.workType, this.calibrationType);
            } else if (Intrinsics.areEqual(cls, ResultViewModel.class)) {
                // Passes null as the calibration type with mask 64 (0x40). Bit 0x40 makes
                // ResultViewModel use AFTER_REPAIR, and bit 0x20 is clear, so the factory's
                // workType is kept.
                calibrationViewModel = new ResultViewModel(this.peripheryContainer, this.resultRepo, this.storagePreference, this.appComponent, StandType.STAND_SPPSH, this.workType, null, 64);
            } else {
                throw new Exception("Can't find viewModel class " + cls);
            }
            return (T) calibrationViewModel;
        } catch (Throwable throwable) {
            // Any Throwable, including one thrown by a model constructor, leaves this method
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the compiler treats the throw as unchecked and needs no throws
     * clause. The RuntimeException return type only lets a caller write "throw sneakyThrow(...)";
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

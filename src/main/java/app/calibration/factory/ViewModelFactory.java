/*
 * Builds CalibrationViewModel instances for the ViewModelProvider, handing each one the repository
 * and device info source given to this factory's constructor. Any other requested class makes
 * create fail with a thrown Throwable.
 */
package app.calibration.factory;

import app.calibration.bridge.DeviceInfoSource;
import app.contract.RecordRepository;
import app.calibration.viewmodel.CalibrationViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import k.q.b.Intrinsics;

/**
 * A factory for creating [CalibrationViewModel] instances.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public ViewModelFactory(RecordRepository repo, DeviceInfoSource preferenceHandler){
        Intrinsics.e(repo, "repo");
        Intrinsics.e(preferenceHandler, "storagePreferenceHandler");
        this.repo = repo;
        this.preferenceHandler = preferenceHandler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass){
        try {
            Intrinsics.e(modelClass, "modelClass");
            // When modelClass is not CalibrationViewModel.class, this Throwable is raised, so a
            // subclass or any other ViewModel is rejected.
            if(!Intrinsics.areEqual(modelClass, CalibrationViewModel.class)){
                throw new Throwable("Can't find viewModel class " + modelClass);
            }
            // The unchecked cast holds because modelClass was just matched against
            // CalibrationViewModel.class.
            return (T) new CalibrationViewModel(repo, preferenceHandler);
        } catch (Throwable undeclared) {
            // The caught Throwable is rethrown unchanged through sneakyThrow, without being
            // wrapped or declared.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it in the signature.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public final RecordRepository repo;
    public final DeviceInfoSource preferenceHandler;
}

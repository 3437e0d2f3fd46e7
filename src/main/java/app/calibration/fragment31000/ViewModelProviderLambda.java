package app.calibration.fragment31000;

import app.model.device.VerificationType;
import app.viewmodel.factory.ViewModelFactory;

import h.n.a0;
import h.n.y;
import h.n.z;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's CalibrationViewModel under the same key that the androidx
 * ViewModelProvider default lookup uses.
 */
public final class ViewModelProviderLambda extends Lambda implements Function0<CalibrationViewModel> {
    public final CalibrationFragment31000 fragment;

    public ViewModelProviderLambda(CalibrationFragment31000 calibrationFragment31000) {
        super(0);
        this.fragment = calibrationFragment31000;
    }

    @Override
    public CalibrationViewModel invoke() {
        CalibrationFragment31000 fragment = this.fragment;
        ViewModelFactory viewModelFactory = fragment.viewModelFactory;
        VerificationType calibrationType = fragment.calibrationType;
        // Set before the lookup so that a newly created model gets the fragment's calibration
        // type. A model already in the store keeps its own type.
        viewModelFactory.calibrationType = calibrationType;
        // Reuse the stored view model under the default key or create it through the factory
        a0 store = fragment.g();
        // Null only for local or anonymous classes, which have no canonical name to build the key
        // from.
        String canonicalName = CalibrationViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<CalibrationViewModel> modelClass = CalibrationViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        y viewModel = store.a.get(key);
        if (modelClass.isInstance(viewModel)) {
            if ((Object) viewModelFactory instanceof z.e_2) {
                ((z.e_2) (Object) viewModelFactory).b(viewModel);
            }
        } else {
            // A keyed factory also receives the key. The new model replaces whatever was stored
            // under that key.
            viewModel = (Object) viewModelFactory instanceof z.c ? ((z.c) (Object) viewModelFactory).c(key, CalibrationViewModel.class) : viewModelFactory.a(CalibrationViewModel.class);
            y previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        return (CalibrationViewModel) viewModel;
    }
}

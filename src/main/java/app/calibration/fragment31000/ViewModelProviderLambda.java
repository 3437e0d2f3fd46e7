package app.calibration.fragment31000;

import app.model.device.VerificationType;
import app.viewmodel.factory.ViewModelFactory;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's CalibrationViewModel under the same key that the androidx
 * ViewModelProvider default lookup uses.
 */
public final class ViewModelProviderLambda extends Lambda<CalibrationViewModel> implements Function0<CalibrationViewModel> {
    public final CalibrationFragment31000 fragment;

    public ViewModelProviderLambda(CalibrationFragment31000 calibrationFragment31000) {
        super(0);
        this.fragment = calibrationFragment31000;
    }

    @Override
    public CalibrationViewModel invoke() {
        CalibrationFragment31000 fragment = this.fragment;
        ViewModelFactory viewModelFactory = fragment.repository;
        VerificationType calibrationType = fragment.getCalibrationType();
        // Set before the lookup so that a newly created model gets the fragment's calibration
        // type and work type. A model already in the store keeps its own type.
        viewModelFactory.calibrationType = calibrationType;
        viewModelFactory.workType = fragment.getWorkType();
        // Reuse the stored view model under the default key or create it through the factory
        // Null only for local or anonymous classes, which have no canonical name to build the key
        // from.
        String canonicalName = CalibrationViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<CalibrationViewModel> modelClass = CalibrationViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        return new ViewModelProvider(fragment, viewModelFactory).get(key, modelClass);
    }
}

/*
 * Provides the fragment's ResultViewModel as a zero-argument function. When invoked, it puts the
 * fragment's work type on the shared ViewModelFactory. It then asks a ViewModelProvider scoped to
 * the fragment for the model, and the factory creates it only when the store has no model under
 * the key.
 */
package app.calibration.sppsh;

import app.model.device.DeviceSection;
import app.viewmodel.factory.ViewModelFactory;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import k.q.b.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultViewModelLazy extends Lambda<ResultViewModel> implements Function0<ResultViewModel> {
    public final SppshCalibrationFragment fragment;

    public ResultViewModelLazy(SppshCalibrationFragment sppshCalibrationFragment) {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = sppshCalibrationFragment;
    }

    @Override
    public ResultViewModel invoke() {
        SppshCalibrationFragment sppshCalibrationFragment = this.fragment;
        ViewModelFactory viewModelFactory = sppshCalibrationFragment.repository;
        if (viewModelFactory != null) {
            DeviceSection deviceSection = sppshCalibrationFragment.getWorkType();
            Intrinsics.e(deviceSection, "<set-?>");
            // This is set before the lookup, so a newly created model gets the fragment's
            // work type. A model already in the store keeps the work type it was created with.
            viewModelFactory.workType = deviceSection;
            String canonicalName = ResultViewModel.class.getCanonicalName();
            if (canonicalName != null) {
                // This key has the same form that ViewModelProvider.get(Class) builds, so a lookup
                // by class alone finds this same instance.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                ResultViewModel viewModel = new ViewModelProvider(sppshCalibrationFragment, viewModelFactory).get(key, ResultViewModel.class);
                Intrinsics.d(viewModel, "ViewModelProvider(this, \u2026pshViewModel::class.java)");
                return viewModel;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // If the fragment's factory field is unset, no model is created and the call ends in a
        // throw.
        Intrinsics.j("viewModelFactory");
        throw null;
    }
}

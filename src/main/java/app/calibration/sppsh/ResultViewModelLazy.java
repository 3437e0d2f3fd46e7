package app.calibration.sppsh;

import app.model.device.DeviceSection;
import app.viewmodel.factory.ViewModelFactory;

import h.n.ViewModel;
import h.n.ViewModelProvider;
import h.n.ViewModelStore;

import k.q.a.Function0;
import k.q.b.Intrinsics;
import k.q.b.Lambda;

/**
 * Resolves the fragment's ResultViewModel through its ViewModelStore, in the same way as
 * ViewModelProvider.get with the default key.
 */
public final class ResultViewModelLazy extends Lambda implements Function0<ResultViewModel> {
    public final SppshCalibrationFragment fragment;

    public ResultViewModelLazy(SppshCalibrationFragment sppshCalibrationFragment) {
        super(0);
        this.fragment = sppshCalibrationFragment;
    }

    @Override
    public ResultViewModel invoke() {
        SppshCalibrationFragment sppshCalibrationFragment = this.fragment;
        ViewModelFactory viewModelFactory = sppshCalibrationFragment.viewModelFactory;
        if (viewModelFactory != null) {
            DeviceSection deviceSection = sppshCalibrationFragment.pairingState;
            Intrinsics.e(deviceSection, "<set-?>");
            // This is set before the lookup, so a newly created model gets the fragment's
            // pairingState. A model already in the store keeps the work type it was created with.
            viewModelFactory.workType = deviceSection;
            ViewModelStore viewModelStore = sppshCalibrationFragment.g();
            String canonicalName = ResultViewModel.class.getCanonicalName();
            if (canonicalName != null) {
                // The prefix matches ViewModelProvider's default key, so this slot is shared with
                // a ViewModelProvider used on the same store.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                ViewModel viewModel = viewModelStore.mMap.get(key);
                // isInstance is false for null, so a missing entry also leads to creation.
                if (ResultViewModel.class.isInstance(viewModel)) {
                    if ((Object) viewModelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                        ((ViewModelProvider.OnRequeryFactory) (Object) viewModelFactory).onRequery(viewModel);
                    }
                } else {
                    viewModel = (Object) viewModelFactory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) (Object) viewModelFactory).create(key, ResultViewModel.class) : viewModelFactory.create(ResultViewModel.class);
                    // A model already stored under the key is replaced, and a() is called on it.
                    ViewModel previous = viewModelStore.mMap.put(key, viewModel);
                    if (previous != null) {
                        previous.a();
                    }
                }
                Intrinsics.d(viewModel, "ViewModelProvider(this, \u2026pshViewModel::class.java)");
                return (ResultViewModel) viewModel;
            }
            // getCanonicalName returns null only for local and anonymous classes.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Intrinsics.j("viewModelFactory");
        // Reached only when viewModelFactory was never set.
        throw null;
    }
}

package app.calibration.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.progress.ProgressViewModel;

/**
 * Base for the stand choice screen (fragment_calibration_instruction), bound to a
 * ProgressViewModel. No implementation of it is in the tree, so no mapper creates it.
 */
public abstract class SppshBinding extends ViewDataBinding {
    public ProgressViewModel viewModel;

    public SppshBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(ProgressViewModel viewModel);
}

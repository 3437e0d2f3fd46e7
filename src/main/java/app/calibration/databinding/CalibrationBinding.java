package app.calibration.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calibration.fragment31000.CalibrationViewModel;

/**
 * Base for the 31000 stand calibration screen (fragment_calibration31000). No implementation of it
 * is in the tree, so no mapper creates it.
 */
public abstract class CalibrationBinding extends ViewDataBinding {
    public CalibrationViewModel viewModel;

    public CalibrationBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(CalibrationViewModel viewModel);
}

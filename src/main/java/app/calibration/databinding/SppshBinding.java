/*
 * Abstract data binding for the stand choice screen that only holds the ProgressViewModel;
 * SppshBindingImpl maps the views and applies the two observable fields to them.
 */
package app.calibration.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.progress.ProgressViewModel;

/**
 * Base for the stand choice screen (fragment_calibration_instruction), bound to a
 * ProgressViewModel: its progress is the visibility of the stand choice, its visibility that of the
 * container the stand screen goes into.
 */
public abstract class SppshBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel; null until then.
     */
    public ProgressViewModel viewModel;

    public SppshBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(ProgressViewModel viewModel);
}

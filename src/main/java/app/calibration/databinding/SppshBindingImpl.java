/*
 * Maps the stand choice screen into three slots and mirrors two integer fields of a
 * ProgressViewModel onto the visibility of two views. The dirtyFlags bits are 0x1 progress
 * changed, 0x2 visibility changed, 0x4 view model replaced and 0x8 everything. executeBindings
 * clears them and applies both fields every time.
 */
package app.calibration.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.zendezo.serviceneva.R;

import app.viewmodel.progress.ProgressViewModel;

/**
 * Binding of fragment_calibration_instruction: slot 1 (the stand choice) takes its visibility from
 * the view model's progress, slot 2 (the stand screen's container) from its visibility.
 */
public class SppshBindingImpl extends SppshBinding {
    public final View choicePanel;
    public final View container;
    public long dirtyFlags = -1L;

    public SppshBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: root, choice panel and container. With no id table, the slots come from the
        // layout's binding tags, which the constructor then clears.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private SppshBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two watched observables, matching onFieldChange: progress at local id 0 and visibility
        // at local id 1.
        super(bindingComponent, view, 2);
        choicePanel = (View) bindings[1];
        container = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        choicePanel.setTag(null);
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(ProgressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            setViewModel((ProgressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any local id other than 0 is taken as visibility, and every change is accepted.
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ObservableField<Integer> progress = viewModel != null ? viewModel.progress : null;
        ObservableField<Integer> visibility = viewModel != null ? viewModel.visibility : null;
        updateRegistration(0, progress);
        updateRegistration(1, visibility);
        // A null field or value leaves the view as it was; for example, after the view model is
        // cleared, both views keep their last visibility. The Integer is passed straight to
        // setVisibility as a View visibility value.
        if (progress != null && progress.get() != null) {
            choicePanel.setVisibility(progress.get());
        }
        if (visibility != null && visibility.get() != null) {
            container.setVisibility(visibility.get());
        }
    }
}

/*
 * Shows whatever ReportAdapter the CalibrationViewModel's observable state field holds. The
 * binding watches that field through local slot 0. A new value in it sets bit 0x1, a new view
 * model sets 0x2 and invalidateAll sets 0x4. Any of these bits makes executeBindings re-register
 * the field and hand its adapter to the RecyclerView.
 */
package app.ui.report.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.calibration.viewmodel.CalibrationViewModel;
import app.ui.report.adapter.ReportAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class ReportListBindingImpl extends ReportListBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the card needs a slot listed here. mapBindings puts the root layout in slot 0 and
        // the RecyclerView in slot 1.
        sViewsWithIds.put(R.id.cvGenerateFile, 2);
    }
    public long flags = -1L;
    public final LinearLayout mboundView0;

    public ReportListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ReportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot, which holds viewModel.state.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                flags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only observed field. fieldId 0 is what an ObservableField reports when set
        // replaces its value, and returning true lets the library schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                flags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(CalibrationViewModel viewModel) {
            this.viewModel = viewModel;
        synchronized(this) {
            flags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = flags;
            flags = 0;
        }
        CalibrationViewModel viewModel = this.viewModel;
        ObservableField viewModelState = null;
        ReportAdapter adapter = null;
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Registering on every rebind moves the listener to the current view model's state
                // field. With null the slot is cleared, so changes from an old view model stop
                // reaching this binding.
                updateRegistration(0, viewModelState);


                // The field's value must be a ReportAdapter, or this cast throws
                // ClassCastException.
                if (viewModelState != null) {
                    // read viewModel.state.i
                    adapter = (ReportAdapter) viewModelState.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, a null state field or an empty field leaves adapter null, which
            // detaches any adapter from the list.
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            setViewModel((CalibrationViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Maps the inflated 31000 screen into slots, then keeps the list's adapter in step with the view
 * model's adapter field. dirtyFlags records what changed: 0x1 the watched adapter field, 0x2 the
 * view model, 0x4 everything. Setters and change callbacks only set bits and ask for a rebind.
 * executeBindings clears the bits, re-registers the current adapter field and applies its value.
 */
package app.calibration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import app.calibration.fragment31000.CalibrationViewModel;
import app.calibration.list.CalibrationAdapter;

/**
 * Binding of fragment_calibration31000: the point list shows the view model's adapter.
 */
public class CalibrationBindingImpl extends CalibrationBinding {
    /**
     * Maps a layout id to a slot index; slot 0 is the root, slot 1 the list, and slots 2 to 6 the
     * views handed to the base class.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.rvParamList31000, 1);
        viewIds.put(R.id.cvAdditional, 2);
        viewIds.put(R.id.checkBoxResistance, 3);
        viewIds.put(R.id.checkBoxOprobovanie, 4);
        viewIds.put(R.id.checkBoxOsmotr, 5);
        viewIds.put(R.id.btnCreateReport, 6);
    }

    public final RecyclerView rvParamList31000;
    public long dirtyFlags = -1L;

    public CalibrationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private CalibrationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One watched observable: the adapter field, at local id 0, the only id onFieldChange
        // accepts.
        super(bindingComponent, view, 1, (CardView) bindings[2], (CheckBox) bindings[3], (CheckBox) bindings[4],
                (CheckBox) bindings[5], (Button) bindings[6]);
        rvParamList31000 = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(CalibrationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 17 is the variable id this binding treats as viewModel; setVariable refuses any other id
        // by returning false.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            setViewModel((CalibrationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a full rebind replaces any bits already pending.
            dirtyFlags = 0x4L;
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
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The bits that were set are not checked, so even a change of only 0x1 re-reads the field.
        // With no view model, the registration is cleared and the list gets a null adapter.
        ObservableField<CalibrationAdapter> adapter = viewModel != null ? viewModel.getAdapter() : null;
        updateRegistration(0, adapter);
        rvParamList31000.setAdapter(adapter != null ? adapter.get() : null);
    }
}

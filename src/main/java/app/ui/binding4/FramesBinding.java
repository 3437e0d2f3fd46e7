/*
 * Binds a layout whose root ConstraintLayout holds two frame containers, with no observables and
 * no variables. The static id map tells mapBindings where to place each container, the constructor
 * unpacks that array, and invalidateAll only marks bit 2 and requests a rebind, which
 * executeBindings consumes without changing any view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

public class FramesBinding extends FramesBaseBinding {

    /**
     * View ids mapped to slots in the mapBindings array; slot 0 is the tagged root layout, so the
     * array has three entries.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.identificationContainer, 1);
        idToIndex.put(R.id.workContainer, 2);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public FramesBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idToIndex));
    }

    private FramesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1], (FrameLayout) bindings[2]);

        // Overwritten with 2 by invalidateAll below before any pass.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing the bits makes hasPendingBindings report false after each pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x00000002;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

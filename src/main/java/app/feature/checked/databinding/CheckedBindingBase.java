package app.feature.checked.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps the CheckedTextView that the subclass pulls out of its bindings array. localFieldCount
 * goes to the superclass unchanged.
 */
public abstract class CheckedBindingBase extends ViewDataBinding {
    public final CheckedTextView checkedTextView;

    public CheckedBindingBase(Object bindingComponent, View view, int localFieldCount, CheckedTextView checkedTextView) {
        super(bindingComponent, view, localFieldCount);
        this.checkedTextView = checkedTextView;
    }

    // The generated subclass overrides and calls the runtime's members by their obfuscated names;
    // these hand on between those names and the runtime's own.

    /** executeBindings */
    public abstract void o();

    @Override
    protected void executeBindings() {
        o();
    }

    /** hasPendingBindings */
    public abstract boolean t();

    @Override
    public boolean hasPendingBindings() {
        return t();
    }

    /** invalidateAll */
    public abstract void u();

    @Override
    public void invalidateAll() {
        u();
    }

    /** onFieldChange */
    public abstract boolean y(int localFieldId, Object object, int fieldId);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return y(localFieldId, object, fieldId);
    }

    /** requestRebind */
    protected void B() {
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}

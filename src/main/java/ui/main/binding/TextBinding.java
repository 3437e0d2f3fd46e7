package ui.main.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a one-text layout. The TextView argument is not kept as a field.
 */
public abstract class TextBinding extends ViewDataBinding {
    public TextBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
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

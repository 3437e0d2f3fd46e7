package app.feature.card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * The four view arguments are not stored. Only bindingComponent, view and localFieldCount reach
 * the superclass.
 */
public abstract class CardBindingBase extends ViewDataBinding {
    public CardBindingBase(Object bindingComponent, View view, int localFieldCount, CardView cardView, TextView hashCodeText, TextView versionLabelText, TextView versionNumberText) {
        super(bindingComponent, view, localFieldCount);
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

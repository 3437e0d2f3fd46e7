/*
 * Bridges the data-binding runtime's member names and the short names the bindings use. Each
 * runtime override forwards to its short-named counterpart, and the protected short names call
 * back into runtime methods. Subclasses implement o, t and u, while y defaults to reporting no
 * change and setVariable rejects every variable. When a watched observable changes, the runtime
 * calls onFieldChange, which asks y whether to rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that override and call the data-binding runtime's members by their
 * obfuscated names (the feature card and checked item, ui.main and ui.measurement, the text pair):
 * each of the runtime's own members hands on to its obfuscated name, and back.
 */
public abstract class ObfuscatedBinding extends ViewDataBinding {
    protected ObfuscatedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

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

    /** onFieldChange; a binding that watches nothing keeps this answer. */
    public boolean y(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime that the change needs no rebind, so a subclass that
        // registers observables through D must override y to react to them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return y(localFieldId, object, fieldId);
    }

    /** requestRebind */
    protected void B() {
        requestRebind();
    }

    /** updateRegistration: watches the observable at localFieldId; null stops watching. */
    protected boolean D(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** These layouts declare no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}

package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    /**
     * The two views come from the mapped binding array. The Impl passes entry 2 as firstText and
     * entry 1 as secondText.
     */
    public TextPairBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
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

    /** requestRebind */
    protected void B() {
        requestRebind();
    }

    /** updateRegistration: watches the observable at localFieldId; null stops watching. */
    protected boolean D(int localFieldId, androidx.databinding.Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}

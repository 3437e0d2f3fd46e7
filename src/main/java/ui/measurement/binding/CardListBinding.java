package ui.measurement.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding the card, list, title and subtitle views. Subclasses must pass them in exactly this
 * argument order.
 */
public abstract class CardListBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;

    public CardListBinding(Object obj, View view, int i, CardView cardView, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(obj, view, i);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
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

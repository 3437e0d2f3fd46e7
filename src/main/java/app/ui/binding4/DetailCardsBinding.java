/*
 * Binds one card and five text views from a layout and tracks three observable slots through a bit
 * mask. onFieldChange sets a slot's bit when its observable reports a change, invalidateAll sets
 * bit 16, and executeBindings consumes the mask to decide which views to touch. The masks 25, 26
 * and 28 all include bit 16, so a full invalidation refreshes every view, while a single slot
 * change refreshes only its own group.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zendezo.serviceneva.R;

public class DetailCardsBinding extends CardsBinding {

    /**
     * Pending-update bits: 1, 2 and 4 mark observable slots 0, 1 and 2, and 16 marks a full
     * rebind.
     */
    public long dirtyFlags;

    public DetailCardsBinding(
            DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views located by their binding tags into an array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private DetailCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
                (CardView) bindings[0], (TextView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);

        // Holds -1 only until invalidateAll below replaces it with 16, so the first pass updates
        // every view.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views.
        this.cardView.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        // Registering the binding under the root's dataBinding tag lets the data binding library
        // find this object from the root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        switch (localFieldId) {
            case 0: {

                ObservableField obv = (ObservableField) object;
                // Field id 0 means the whole observable changed; returning true makes the base
                // class schedule a rebind, while any other field id is ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {

                ObservableField obv = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {

                ObservableField obv = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardVisibility = 0;

        // Example: after invalidateAll the mask is 16, which passes 31, 25, 26 and 28, so every
        // block below runs; a change in slot 1 leaves mask 2, which passes only 31 and 26.
        if ((dirtyFlags & 31) != 0) {

            if ((dirtyFlags & 25) != 0) {

                // Passing null drops any observer held for slot 0, so that slot stops calling
                // onFieldChange.
                updateRegistration(0, (ObservableField) null);
            }
            if ((dirtyFlags & 26) != 0) {

                updateRegistration(1, (ObservableField) null);
            }
            if ((dirtyFlags & 28) != 0) {

                updateRegistration(2, (ObservableField) null);
                // safeUnbox turns the null Integer into 0, which is View.VISIBLE, so the card is
                // shown.
                cardVisibility = ViewDataBinding.safeUnbox((Integer) null);
            }
        }

        if ((dirtyFlags & 28) != 0) {

            this.cardView.setVisibility(cardVisibility);
        }

        if ((dirtyFlags & 25) != 0) {

            TextViewBindingAdapter.setText(this.valueOne, null);
        }

        // Bit 2 drives four text views at once, all set to null.
        if ((dirtyFlags & 26) != 0) {

            TextViewBindingAdapter.setText(this.valueTwo, null);
            TextViewBindingAdapter.setText(this.valueThree, null);
            TextViewBindingAdapter.setText(this.valueFour, null);
            TextViewBindingAdapter.setText(this.valueFive, null);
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
            // Replaces rather than ORs, so pending slot bits are discarded; bit 16 alone already
            // matches every mask in executeBindings.
            this.dirtyFlags = 0x00000010;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

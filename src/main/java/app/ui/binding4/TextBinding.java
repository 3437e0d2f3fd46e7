/*
 * Binds two strings to the title and value views of a card. Each setter stores its string, marks a
 * bit, notifies the property id and requests a rebind; setVariable routes ids 10 and 11 to those
 * setters. executeBindings then writes only the views whose bits, or the full-rebind bit 4, are
 * set.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zendezo.serviceneva.R;

public class TextBinding extends TextBaseBinding {

    public final CardView card;

    /**
     * Bits: 1 for firstText, 2 for secondText, 4 for a full rebind.
     */
    public long dirtyFlags;

    public TextBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1], (TextView) bindings[2]);

        this.dirtyFlags = -1;
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 10 is the same id setVariable accepts for this text.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 11 is the same id setVariable accepts for this text.
        notifyPropertyChanged(11);
        requestRebind();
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
        // Example: after setSecondText the mask is 2, which fails 5 but passes 6, so only
        // valueView is rewritten.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the bits are cleared, so a setter called meanwhile still leaves its bit set
        // for another pass.
        String firstText = this.firstText;
        String secondText = this.secondText;

        if ((dirtyFlags & 5) != 0) {

            TextViewBindingAdapter.setText(this.titleView, firstText);
        }

        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.valueView, secondText);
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
            // 4 matches both masks in executeBindings, so both views are rewritten.
            this.dirtyFlags = 0x00000004;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value fails the cast with ClassCastException; unknown ids return false.
        if (variableId == 10) {
            setFirstText((String) variable);
            return true;
        }
        if (variableId == 11) {
            setSecondText((String) variable);
            return true;
        }
        return false;
    }
}

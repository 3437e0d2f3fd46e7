/*
 * Binding over a card that holds a title, a subtitle and a recycler list, mapped from four view
 * slots. Changes are tracked as bits in dirtyFlags: y() sets bit 1 for local field 0 and bit 2 for
 * local field 1, each only when fieldId is 0, and u() sets bit 8. o() reads and clears the flags
 * under the lock, then refreshes only the views whose bits were set.
 */
package ui.measurement.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import h.h.b.f_2;
import h.k.e_2;

public class CardListItemBinding extends CardListBinding {
    public long dirtyFlags = -1;

    public CardListItemBinding(e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private CardListItemBinding(e_2 bindingComponent, View view, Object[] bindings) {
        // Slot order from mapBindings: 0 card, 1 title, 2 subtitle, 3 recycler view.
        super(bindingComponent, view, 2, (CardView) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        u();
    }

    public boolean y(int localFieldId, Object obj, int fieldId) {
        // Returns true only when it records a change. Any other local field, or a non-zero
        // fieldId, is ignored and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    public void o() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 15 covers bits 1, 2, 4 and 8. Mask 13 (bits 1, 4, 8) selects the first field's path
        // and mask 14 (bits 2, 4, 8) the second's, so bit 8 from u() refreshes both. Example:
        // flags = 2 from y(1, _, 0) passes mask 14 but not 13, so only the subtitle branch runs.
        if ((flags & 15) != 0) {
            long firstFieldChanged = flags & 13;
            if (firstFieldChanged != 0) {
                D(0, null);
                if (firstFieldChanged != 0) {
                    flags |= 32;
                }
            }
            if ((flags & 14) != 0) {
                D(1, null);
            }
        }
        if ((flags & 13) != 0) {
            this.recyclerView.setAdapter(null);
            // A visibility of 0 is View.VISIBLE, so the title is shown each time the first field's
            // path is refreshed.
            this.titleText.setVisibility(0);
        }
        if ((flags & 14) != 0) {
            f_2.H(this.subtitleText, null);
        }
    }

    public boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void u() {
        synchronized (this) {
            // Bit 8 lies inside both masks 13 and 14, so the next o() rebinds every bound view.
            this.dirtyFlags = 8;
        }
        B();
    }
}

/*
 * Binding for a card with two text views, built from three mapped slots: 0 card, 1 first text, 2
 * second text. u() marks the binding dirty with bit 2, and t() reports whether any change is
 * pending. o() reads and zeroes the flags under the lock, then refreshes both texts when bit 1 or
 * bit 2 was set. y() accepts no field change, so rebinds come from u() or the initial -1 state.
 */
package ui.measurement.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import h.h.b.f_2;
import h.k.e_2;
import measurement.model.Measurement;

public class ResultItemBinding extends ResultBinding {
    public final CardView cardView;
    public long dirtyFlags = -1;

    public ResultItemBinding(e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ResultItemBinding(e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        u();
    }

    public void o() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Measurement boundMeasurement = this.measurement;
        // Mask 3 covers bits 1 and 2. The constructor's u() call leaves 2, so the first o() after
        // construction refreshes the texts.
        long measurementChanged = flags & 3;
        // When a refresh happens, the second text gets "0.0" from Double.toString and the first
        // gets null.
        String resultText = measurementChanged != 0 ? Double.toString(0.0d) : null;
        if (measurementChanged != 0) {
            f_2.H(this.firstText, null);
            f_2.H(this.secondText, resultText);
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
            this.dirtyFlags = 2;
        }
        B();
    }

    public boolean y(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}

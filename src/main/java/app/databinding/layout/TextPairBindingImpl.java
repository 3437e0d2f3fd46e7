/*
 * Generated data binding for the two-text layout. It tracks pending changes as bits in
 * mDirtyFlags: onFieldChange sets bits, u() requests a full rebind, and o() consumes the bits to
 * update the views. All access to the flags is guarded by the instance lock.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import h.h.b.f_2;
import h.k.DataBindingComponent;

public class TextPairBindingImpl extends TextPairBinding {
    /**
     * Starts at -1, with every bit set, until the constructor's u() replaces it with 8. Bit 1
     * marks field 0 changed, bit 2 field 1, and bit 8 a full rebind.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers 3 views. Index 0 is the root ConstraintLayout, index 2 becomes
        // firstText and index 1 becomes secondText.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TextPairBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 2, (TextView) objArr[2], (TextView) objArr[1]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Storing the binding under the dataBinding tag lets it be found again from the root view.
        view.setTag(R.id.dataBinding, this);
        u();
    }

    // Applies the pending dirty flags to the bound views
    @Override
    public void o() {
        long j;
        // The flags are copied and cleared under the lock, so a change flagged during this pass is
        // kept for the next pass rather than lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 13 is bits 8|4|1 and mask 14 is bits 8|4|2. Example: flags 1 pass 13 but not 14, so
        // only the secondText steps run; flags 8 from u() run every step.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                D(0, null);
            }
            if ((j & 14) != 0) {
                D(1, null);
            }
        }
        if ((j & 14) != 0) {
            f_2.H(this.firstText, null);
        }
        if ((13 & j) != 0) {
            f_2.H(this.secondText, null);
        }
    }

    // Reports whether any dirty flag is still set
    @Override
    public boolean t() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks all bindings dirty and schedules a rebind
    @Override
    public void u() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        B();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only change id 0 counts. Field 0 sets bit 1 and field 1 sets bit 2, and the return value
        // tells whether a flag was set.
        if (i == 0) {
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        } else if (i != 1) {
            return false;
        } else {
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }
}

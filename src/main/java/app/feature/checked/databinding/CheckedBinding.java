/*
 * Data binding for a layout with a ConstraintLayout root and a single CheckedTextView. The
 * constructor clears both views' tags, stores the binding on the root under R.id.dataBinding and
 * calls u(), which sets the dirty flag to 2 and calls B(). o() takes and clears the flag under the
 * lock, then calls f_2.H on the text view outside the lock whenever bit 1 or bit 2 is set.
 */
package app.feature.checked.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import h.h.b.f_2;
import h.k.e_2;

public class CheckedBinding extends CheckedBindingBase {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public CheckedBinding(e_2 bindingComponent, View view) {
        // Two slots: index 0 holds the root and index 1 the CheckedTextView; no id table is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, (SparseIntArray) null));
    }

    private CheckedBinding(e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CheckedTextView) bindings[1]);
        // The base constructor has just stored the view cast from slot 1, so the local copy reads
        // that field.
        CheckedTextView checkedTextView = this.checkedTextView;
        this.dirtyFlags = -1;
        checkedTextView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        u();
    }

    @Override
    public void o() {
        long dirty;
        synchronized (this) {
            // The flags are read and reset in one locked step so that a change arriving afterwards
            // is kept for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After u(), 2 & 3 gives 2 and the call runs; from the initial -1, -1 & 3 gives 3.
        if ((dirty & 3) != 0) {
            f_2.H(this.checkedTextView, null);
        }
    }

    @Override
    public boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void u() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        B();
    }

    @Override
    public boolean y(int fieldId, Object object, int fieldChange) {
        // No field change is ever reported, so the flags only change through u() and o().
        return false;
    }
}

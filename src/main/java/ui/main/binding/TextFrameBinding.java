/*
 * Binding for a FrameLayout that holds one text view. The public constructor maps the view tree
 * into two slots, and the private one takes slot 0 as the container and slot 1 as the TextView.
 * Pending state lives in dirtyFlags, guarded by synchronizing on this: u() sets it to 2, t()
 * reports whether it is non-zero, and o() clears it without touching any view. y() accepts no
 * field change.
 */
package ui.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

import h.k.e_2;

public class TextFrameBinding extends TextBinding {
    public static final SparseIntArray textIdMap = new SparseIntArray();
    public final FrameLayout container;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until u() or o() replaces
     * the value.
     */
    public long dirtyFlags = -1;

    static {
        // Puts the text view's id in slot 1 of the bindings array, which the private constructor
        // casts to TextView.
        textIdMap.put(R.id.text, 1);
    }

    public TextFrameBinding(e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, textIdMap));
    }

    private TextFrameBinding(e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Tags the root view with this binding under the dataBinding id, so the binding can be
        // found again from the view.
        view.setTag(com.zendezo.serviceneva.R.id.dataBinding, this);
        u();
    }

    public void o() {
        synchronized (this) {
            this.dirtyFlags = 0;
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

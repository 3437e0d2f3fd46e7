/*
 * Binding for a root LinearLayout that holds an object-info frame and a result frame. The public
 * constructor maps the view into three slots: viewIdMap puts the two frames in slots 1 and 2, and
 * the root goes in slot 0. dirtyFlags is guarded by synchronizing on this: u() sets it to 2, t()
 * reports whether it is non-zero, and o() only clears it, since no view is updated here. y()
 * accepts no field change.
 */
package ui.measurement.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import h.k.e_2;

public class MeasurementBinding extends LayoutBinding {
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, meaning pending; the constructor's u() call replaces it with 2 straight away.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor: 1 for object info
        // and 2 for result.
        viewIdMap.put(R.id.measurement_object_info, 1);
        viewIdMap.put(R.id.measurement_result, 2);
    }

    public MeasurementBinding(e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private MeasurementBinding(e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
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

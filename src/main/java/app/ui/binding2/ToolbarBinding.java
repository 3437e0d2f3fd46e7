/*
 * Binds a layout holding a toolbar and a text view, with no bound values. The constructor maps
 * three slots, stores the root layout and attaches this binding to the root view, and
 * executeBindings only clears the dirty mark. setModel and setVariable accept nothing, so a model
 * passed in never reaches the views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.ui.viewmodel.StubViewModel;

import androidx.databinding.DataBindingComponent;

public class ToolbarBinding extends ToolbarBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textView2, 2);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, the toolbar at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (Toolbar) bindings[1]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(StubViewModel model) {/*Do nothing*/}

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

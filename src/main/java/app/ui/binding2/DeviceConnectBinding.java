/*
 * Binds a layout with a toolbar, a refresh layout, a progress bar, a pager and a list, and has no
 * bound variables. The public constructor maps the view tree into a nine-slot array, and the
 * private one hands the typed slots to the base class. executeBindings only clears the dirty mark,
 * because nothing is bound.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.zendezo.serviceneva.R;

import androidx.databinding.DataBindingComponent;

public class DeviceConnectBinding extends DeviceConnectBindingBase {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root and
     * has no id here, so the constructor reads it as rootLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.checkControlLayout, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.pbHorizontal, 5);
        sViewsWithIds.put(R.id.viewPagerDeviceConnect, 6);
        sViewsWithIds.put(R.id.tvFoundModules, 7);
        sViewsWithIds.put(R.id.rvSearchLog, 8);
    }

    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    public DeviceConnectBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DeviceConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[2], (ConstraintLayout) bindings[3], (ProgressBar) bindings[5], (RecyclerView) bindings[8], (MaterialToolbar) bindings[1], (TextView) bindings[7], (TextView) bindings[4], (ViewPager) bindings[6]);
        mDirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping, then stores this binding under R.id.dataBinding on
        // root so the binding can be found from the view.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty mark and requests a rebind, so one executeBindings pass follows
        // construction and clears the mark.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings clears the mark set by the constructor or by
        // invalidateAll.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}

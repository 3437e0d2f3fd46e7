package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.ui.viewmodel.StubViewModel;

import h.k.e_2;

public class ToolbarBinding extends ToolbarBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textView2, 2);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public ToolbarBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.x(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ToolbarBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (Toolbar) bindings[1]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        u();
    }

    @Override
    public void setModel(StubViewModel model) {/*Do nothing*/}

    @Override
    public void o() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean t() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void u() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        B();
    }

    @Override
    public boolean y(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

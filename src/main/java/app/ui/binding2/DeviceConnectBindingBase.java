/*
 * Abstract binding base that keeps five of the views passed in by the subclass constructor as
 * public final fields: the toolbar, the refresh layout, the progress bar, the list and the pager.
 * Callers reach these views through the fields. The content layout and both text views are
 * received in the argument list but are not stored, and argument order must match the casts in the
 * subclass constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class DeviceConnectBindingBase extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final SwipeRefreshLayout checkControlLayout;
    public final ProgressBar pbHorizontal;
    public final RecyclerView rvSearchLog;
    public final ViewPager viewPagerDeviceConnect;

    public DeviceConnectBindingBase(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefresh, ConstraintLayout content, ProgressBar progressBar, RecyclerView recyclerView, MaterialToolbar toolbar, TextView tvFoundModules, TextView tvTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkControlLayout = swipeRefresh;
        this.pbHorizontal = progressBar;
        this.rvSearchLog = recyclerView;
        this.toolbar = toolbar;
        this.viewPagerDeviceConnect = viewPager;
    }

}

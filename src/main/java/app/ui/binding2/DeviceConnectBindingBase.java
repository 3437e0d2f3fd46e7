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
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ViewPager viewPager;

    public DeviceConnectBindingBase(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefresh, ConstraintLayout content, ProgressBar progressBar, RecyclerView recyclerView, MaterialToolbar toolbar, TextView tvFoundModules, TextView tvTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}

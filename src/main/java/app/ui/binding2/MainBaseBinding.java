/*
 * Declares the typed view fields and a scan view model slot for the main screen binding, and
 * leaves the view model setter to subclasses. The constructor receives every view in the layout,
 * from the app bar and toolbar down to the scroll content. It keeps only the root frame, both
 * buttons, the content layout, the progress bar, the list and the included card binding in fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zendezo.core_ui.MirrorView;

import app.checkwork.search.BleScanViewModel;

public abstract class MainBaseBinding extends ViewDataBinding {

    /**
     * Nested binding of the included card layout; its views are reached through it rather than
     * through this class.
     */
    public final CardGuidelineBinding appBarContent;
    public final FrameLayout rootFrame;
    public final ProgressBar progressBar;
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;

    /**
     * Starts null and is not assigned anywhere in this class.
     */
    public BleScanViewModel viewModel;

    public MainBaseBinding(Object bindingComponent, View view, int localFieldCount,
                              AppBarLayout appBarLayout, CollapsingToolbarLayout defaultViewCollapsingToolbar,
                              FrameLayout rootFrame, Barrier barrier, Button buttonFirst, Button buttonSecond,
                              MirrorView customBackground2, ConstraintLayout layout, CoordinatorLayout rootLayout,
                              ImageView splashLoading, ProgressBar progressBar, RecyclerView recyclerView,
                              NestedScrollView scrollContent, Toolbar toolbar, CardGuidelineBinding appBarBinding) {
        super(bindingComponent, view, localFieldCount);
        this.rootFrame = rootFrame;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        contentLayout = layout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.appBarContent = appBarBinding;
    }

    /**
     * Subclasses define how the scan view model is taken in.
     */
    public abstract void setViewModel(BleScanViewModel viewModel);
}

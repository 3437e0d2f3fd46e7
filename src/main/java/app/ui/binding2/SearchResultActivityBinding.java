/*
 * Binds a BLE scan screen to a BleScanViewModel. setViewModel and invalidateAll set dirty bits and
 * request a rebind. Three observables of the model (the adapter field, the progress int and the
 * scanning flag) and the included app bar card report changes through onFieldChange, each setting
 * its own bit. executeBindings clears the bits and rereads only the flagged parts. It then toggles
 * the buttons and progress bar by scan state, sets progress and installs the adapter. The card is
 * shown only when the list has items; it receives priorityItems and its pending bindings run last.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zendezo.core_ui.MirrorView;
import com.zendezo.serviceneva.R;

import app.adapter.ResultAdapter;
import app.checkwork.search.BleScanViewModel;
import app.core.UtilsKt;
import app.firmware.SearchDeviceResult;
import app.ui.scan.ScanClickListener;

/**
 * Serves as the ScanClickListener host for the two button callbacks built in the constructor.
 */
public class SearchResultActivityBinding extends MainBaseBinding implements ScanClickListener.Host {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots in all. Slot 1, the content layout, includes
        // item_check_search_result, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"item_check_search_result"}, new int[]{6}, new int[]{R.layout.item_check_search_result});
        // Views reached only by resource id, such as the app bar, toolbar and scroll view, go to
        // slots 7 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_mirror, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.app_bar_content, 10);
        sViewsWithIds.put(R.id.imageBluetooth, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.scroll, 13);
        sViewsWithIds.put(R.id.barrier, 14);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark changes of listState, progress and isScanning. Bit 0x8 marks a
     * change in the app bar card, 0x10 a new view model and 0x20 a full refresh.
     */
    public long dirtyFlags = -1;

    /**
     * callback1, built with 2, goes on buttonSecond, and callback2, built with 1, goes on
     * buttonFirst.
     */
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;

    //========= SECTION: Constructor region =========
    public SearchResultActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // Найденные View разбираются один раз и передаются в базовый конструктор
    private SearchResultActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, matching the four cases handled in onFieldChange.
        super(bindingComponent, root, 4,
                (AppBarLayout) bindings[9]
                , (CollapsingToolbarLayout) bindings[10]
                , (FrameLayout) bindings[0]
                    , (Barrier) bindings[14]
                    , (Button) bindings[2]
                    , (Button) bindings[3]
                    , (MirrorView) bindings[7]
                    , (ConstraintLayout) bindings[1]
                    , (CoordinatorLayout) bindings[8]
                    , (ImageView) bindings[11]
                    , (ProgressBar) bindings[4]
                    , (RecyclerView) bindings[5]
                    , (NestedScrollView) bindings[13]
            , (Toolbar) bindings[12], (CardGuidelineBinding) bindings[6]);

        this.rootFrame.setTag(null);
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        // Marks the included card as contained in this binding, so its rebind requests go through
        // this one.
        setContainedBinding(appBarContent);
        root.setTag(R.id.dataBinding, this);
        this.callback1 = new ScanClickListener(this, 2);
        this.callback2 = new ScanClickListener(this, 1);
        // Sets bit 0x20 and invalidates the card, so the first pass covers every view.
        invalidateAll();
    }
    //================= END SECTION ==================

    //======= SECTION: ViewModel and Callback region =========
    @Override
    public void setViewModel(BleScanViewModel viewModel) {
        // A new model sets bit 0x10. Together with 0x20, this is the only trigger that rereads
        // priorityItems, since that field is not observed.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    //================== END SECTION =======================

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included card counts too, so a refresh is not skipped while only the
        // card is dirty.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appBarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x20 is in every mask that executeBindings tests.
            dirtyFlags = 0x20L;
        }
        appBarContent.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 2 match the slots passed to updateRegistration in executeBindings. An unknown
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListState((ObservableField<ResultAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsScanning((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAppBarContent((CardGuidelineBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelListState(ObservableField<ResultAdapter> ViewModelListState, int fieldId) {
        // Only fieldId 0, the whole-value change sent by ObservableField, marks the list dirty.
        // Returning true lets the base class request a rebind.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        return true;
    }

    private boolean onChangeViewModelProgress(ObservableInt ViewModelProgress, int fieldId) {
        // Same rule for the progress value; bit 0x2 drives the progress bar update.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        return true;
    }

    private boolean onChangeViewModelIsScanning(ObservableBoolean ViewModelIsScanning, int fieldId) {
        // Bit 0x4 later recomputes both button states and the progress bar visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppBarContent(CardGuidelineBinding AppBarContent, int fieldId) {
        // Bit 0x8 keeps hasPendingBindings true until the next pass clears the flags.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean viewModelIsScanningBoolean = false;
        boolean viewModelIsScanningBooleanNegate = false;
        ObservableInt viewModelProgress = null;
        ObservableBoolean viewModelIsScanning = null;
        ResultAdapter viewModelListStateGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelListStateViewAdapter = 0;
        int viewVisibility = 0;
        int buttonFirstVisibility = 0;
        int buttonSecondVisibility = 0;
        SearchDeviceResult viewModelPriorityItems = null;
        int viewModelProgressProgressView = 0;

        // Flags are taken and cleared under the lock; a change arriving during this pass sets a
        // fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BleScanViewModel viewModel = this.viewModel;
        ObservableField<ResultAdapter> viewModelListState = null;


        // 0x37 joins every bit the inner blocks test, so nothing is reread when only bit 0x8 is
        // set.
        if ((dirtyFlags & 0x37L) != 0)
        {

            if ((dirtyFlags & 0x31L) != 0)
            {
                if (viewModel != null)
                {
                    viewModelListState = viewModel.listState;
                }

                // Moves the slot 0 listener to the current listState field, or drops it when there
                // is no model.
                updateRegistration(0, viewModelListState);

                if (viewModelListState != null)
                {
                    viewModelListStateGet = viewModelListState.get();
                }
                // A null adapter counts as zero items.
                if (viewModelListStateGet != null)
                {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelListStateViewAdapter = viewModelListStateGet.getItemCount();
                }
                // For example, an adapter with 3 items makes the card VISIBLE; an empty or missing
                // one makes it GONE.
                boolean layoutVisibilityBoolean = androidxDatabindingViewDataBindingSafeUnboxViewModelListStateViewAdapter > 0;
                if ((dirtyFlags & 0x31L) != 0)
                {
                    if (layoutVisibilityBoolean)
                    {
                        dirtyFlags |= 0x800L;
                    }
                    else
                    {
                        dirtyFlags |= 0x400L;
                    }
                }

                viewVisibility = layoutVisibilityBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null)
                {
                    viewModelPriorityItems = viewModel.priorityItems;
                }
            }
            if ((dirtyFlags & 0x32L) != 0)
            {
                if (viewModel != null)
                {
                    viewModelProgress = viewModel.progress;
                }

                // Slot 1 follows the current progress field; a missing field leaves the progress
                // value at 0.
                updateRegistration(1, viewModelProgress);

                if (viewModelProgress != null)
                {
                    viewModelProgressProgressView = viewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0)
            {
                if (viewModel != null)
                {
                    viewModelIsScanning = viewModel.isScanning;
                }

                // Slot 2 follows isScanning; a missing model or field counts as not scanning.
                updateRegistration(2, viewModelIsScanning);

                if (viewModelIsScanning != null)
                {
                    viewModelIsScanningBoolean = viewModelIsScanning.get();
                }

                if ((dirtyFlags & 0x34L) != 0)
                {
                    if (viewModelIsScanningBoolean)
                    {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else
                    {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // While scanning, buttonFirst is hidden and not clickable, and buttonSecond is
                // shown and clickable; otherwise it is the reverse. The progress bar takes
                // buttonSecond's visibility.
                viewModelIsScanningBooleanNegate = viewModelIsScanningBoolean ? false : true;
                buttonFirstVisibility = viewModelIsScanningBoolean ? View.GONE : View.VISIBLE;
                buttonSecondVisibility = viewModelIsScanningBoolean ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x34L) != 0)
        {
            UtilsKt.fadeVisibility(buttonFirst, buttonFirstVisibility);
            buttonFirst.setOnClickListener(callback2); buttonFirst.setClickable(viewModelIsScanningBooleanNegate);
            UtilsKt.fadeVisibility(buttonSecond, buttonSecondVisibility);
            buttonSecond.setOnClickListener(callback1); buttonSecond.setClickable(viewModelIsScanningBoolean);

            this.progressBar.setVisibility(buttonSecondVisibility);
            UtilsKt.fadeVisibility(progressBar, buttonSecondVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0)
        {
            // Mask 0x32 rewrites the progress value only for bit 0x2, a new model or a full
            // refresh; scan state changes leave it alone.
            progressBar.setProgress(viewModelProgressProgressView);
        }
        // With no adapter, setAdapter receives null. The card's visibility follows the item count
        // computed above.
        if ((dirtyFlags & 0x31L) != 0)
        {
            // Привязка ячеек
            recyclerView.setAdapter(viewModelListStateGet);
            appBarContent.getRoot().setVisibility(viewVisibility);
            UtilsKt.fadeVisibility(appBarContent.getRoot(), viewVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0)
        {
            // The card's setItem marks its own flags, and executeBindingsOn below applies them in
            // this same pass.
            appBarContent.setItem(viewModelPriorityItems);
        }

        // Runs last, so the card writes the texts for the item and visibility set just above.
        executeBindingsOn(appBarContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 17, the id notified in setViewModel, is handled; other ids return false.
        if (variableId == 17) {
            setViewModel((BleScanViewModel) variable);
            return true;
        }
        return false;
    }
}

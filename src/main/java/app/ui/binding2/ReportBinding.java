/*
 * Binds the report screen: a root layout with a progress bar, a status text, date and name texts
 * and six included card layouts. The constructor maps eleven view slots, attaches each nested card
 * binding and forces a full rebind. Change events for thirteen local field ids arrive in
 * onFieldChange, and each sets its own dirty bit. executeBindings takes a snapshot of those bits
 * to decide which views to hide or show and which cards to clear, then runs each nested binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ReportBinding extends ReportBaseBinding {

    /**
     * Describes the layouts included in the root at slot 0: the six names take slots 5 to 10 in
     * the order listed, and 11 sizes the array used by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);

    static {
        INCLUDES.setIncludes(0,
                new String[]{"item_user_info", "item_place_info", "item_result_info", "item_device_info", "item_result_info", "item_device_info"},
                new int[]{5, 6, 7, 8, 9, 10},
                new int[]{R.layout.item_user_info, R.layout.item_place_info, R.layout.item_result_info, R.layout.item_device_info, R.layout.item_result_info, R.layout.item_device_info});
    }

    /**
     * Starts at -1 so the binding counts as pending from the start; after invalidateAll only
     * 0x4000 is set, and onFieldChange adds one bit per local field, from 0x1 for id 0 up to
     * 0x1000 for id 12.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView statusText;

    public ReportBinding(DataBindingComponent bindingComponent, View view) {
        // No viewIds table is passed, so nothing is looked up by view id; slots 1 to 4 are then
        // cast to the progress bar and the three texts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, INCLUDES, null));
    }

    private ReportBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 13 is the number of local field ids, 0 to 12, that onFieldChange handles.
        super(bindingComponent, view, 13,
                (CardThreeTextBinding) bindings[8],
                (CardThreeTextBinding) bindings[10],
                (CardSingleTextBinding) bindings[6],
                (CardDateTextBinding) bindings[7],
                (CardDateTextBinding) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (CardDeviceBinding) bindings[5]);
        // Null slots are skipped here, so a missing nested layout leaves its field null instead of
        // failing in the constructor.
        if (userInfoBinding != null) {
            setContainedBinding(userInfoBinding);
        }
        if (placeInfoBinding != null) {
            setContainedBinding(placeInfoBinding);
        }
        // setTag(null) clears each mapped view's tag once its slot has been read.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        statusText = (TextView) bindings[2];
        statusText.setTag(null);
        if (deviceInfoBinding != null) {
            setContainedBinding(deviceInfoBinding);
        }
        if (resultInfoBinding != null) {
            setContainedBinding(resultInfoBinding);
        }
        if (resultInfoSecondBinding != null) {
            setContainedBinding(resultInfoSecondBinding);
        }
        dateText.setTag(null);
        nameText.setTag(null);
        if (deviceSectionBinding != null) {
            setContainedBinding(deviceSectionBinding);
        }
        // Stores this binding on the root view under R.id.dataBinding; invalidateAll then
        // schedules the first executeBindings.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * True when this binding has dirty bits or any of the six nested bindings reports pending
     * work; the nested calls need every nested field to be non-null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (deviceSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (deviceInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (resultInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (userInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (resultInfoSecondBinding.hasPendingBindings()) {
            return true;
        }
        if (placeInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 falls inside every mask that executeBindings tests, so the next pass clears
            // all registrations, empties every card and applies all visibilities.
            dirtyFlags = 16384L;
        }
        deviceSectionBinding.invalidateAll();
        deviceInfoBinding.invalidateAll();
        resultInfoBinding.invalidateAll();
        userInfoBinding.invalidateAll();
        resultInfoSecondBinding.invalidateAll();
        placeInfoBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change by local field id to its handler; unknown ids return false, and a true
     * result lets ViewDataBinding schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelShowProgress((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((CardThreeTextBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowContent((ObservableField<?>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<?>) object, fieldId);
            case 4 :
                return onChangeViewModelResultSecond((CardDateTextBinding) object, fieldId);
            case 5 :
                return onChangeViewModelStartTime((ObservableField<?>) object, fieldId);
            case 6 :
                return onChangeViewModelPlaceInfo((CardThreeTextBinding) object, fieldId);
            case 7 :
                return onChangeViewModelResult((CardDateTextBinding) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceInfo((CardSingleTextBinding) object, fieldId);
            case 9 :
                return onChangeViewModelState((ObservableField<?>) object, fieldId);
            case 10 :
                return onChangeViewModelSerialNumber((ObservableField<?>) object, fieldId);
            case 11 :
                return onChangeViewModelDeviceSection((CardDeviceBinding) object, fieldId);
            case 12 :
                return onChangeViewModelClaim((ObservableField<?>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler follows this pattern: only fieldId 0, the id that ObservableField.set and
     * notifyChange report, sets the handler's bit (here 0x1 for id 0); any other fieldId is
     * ignored and returns false.
     */
    private boolean onChangeViewModelShowProgress(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(CardThreeTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowContent(ObservableField<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultSecond(CardDateTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(ObservableField<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceInfo(CardThreeTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResult(CardDateTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceInfo(CardSingleTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerialNumber(ObservableField<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceSection(CardDeviceBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClaim(ObservableField<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes arriving during the pass set fresh
     * bits for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressVisibility;
        int statusVisibility;
        int contentVisibility;

        // no observable is bound here: registrations are cleared and the cards get empty items
        if ((dirtyFlags & 0x762dL) != 0) {
            // 0x762d covers ids 0, 2, 3, 5, 9, 10 and 12 plus the 0x2000 and 0x4000 bits; the
            // nested card bits 0x2, 0x10, 0x40, 0x80, 0x100 and 0x800 lie outside every mask here,
            // so such changes reach the cards only through executeBindingsOn below.
            long progressFlags = dirtyFlags & 0x6001L;
            // Content starts hidden and becomes visible only in the branch where the state bits
            // 0x6200 are clear.
            contentVisibility = View.GONE;
            // Any of 0x1, 0x2000 or 0x4000 makes the progress bar GONE; for example, flags 0x1
            // alone, from a showProgress change, reach the setVisibility call below with GONE.
            if (progressFlags != 0) {
                unregisterFrom(0);
                if (progressFlags != 0) {
                    dirtyFlags |= 0x80000L;
                }
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                unregisterFrom(2);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                unregisterFrom(3);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                unregisterFrom(5);
            }
            // A set 0x200, 0x2000 or 0x4000 bit keeps the status text and the content GONE. After
            // invalidateAll, flags 0x4000 take this path, so the pass hides the status text and
            // every card and text listed below.
            long stateFlags = dirtyFlags & 0x6200L;
            if (stateFlags != 0) {
                unregisterFrom(9);
                if (stateFlags != 0) {
                    dirtyFlags |= 0x20000L;
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    dirtyFlags |= 0x8000L;
                }
                statusVisibility = View.GONE;
            } else {
                statusVisibility = View.VISIBLE;
                contentVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                unregisterFrom(10);
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                unregisterFrom(12);
            }
        } else {
            // Reached only when no bit of 0x762d is set; every later mask lies within 0x762d, so
            // none of the updates below fire and only the nested passes at the end do work.
            statusVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
            progressVisibility = View.VISIBLE;
        }
        // Each card is emptied by its own bits: 0x1000 for userInfoBinding, 0x400 for
        // placeInfoBinding, 0x8 for resultInfoBinding, 0x20 for resultInfoSecondBinding and 0x4
        // for deviceSectionBinding; deviceInfoBinding clears only on 0x2000 or 0x4000.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.userInfoBinding.setItem(null);
        }
        // The state bits drive one visibility for all content and a separate one for the status
        // text.
        if ((dirtyFlags & 0x6200L) != 0) {
            this.userInfoBinding.getRoot().setVisibility(contentVisibility);
            this.placeInfoBinding.getRoot().setVisibility(contentVisibility);
            this.statusText.setVisibility(statusVisibility);
            this.deviceInfoBinding.getRoot().setVisibility(contentVisibility);
            this.resultInfoBinding.getRoot().setVisibility(contentVisibility);
            this.resultInfoSecondBinding.getRoot().setVisibility(contentVisibility);
            this.dateText.setVisibility(contentVisibility);
            this.nameText.setVisibility(contentVisibility);
            this.deviceSectionBinding.getRoot().setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.placeInfoBinding.setItem(null);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.deviceInfoBinding.setItem(null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.resultInfoBinding.setItem(null);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.resultInfoSecondBinding.setItem(null);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.deviceSectionBinding.setItem(null);
        }
        // Runs each nested binding's pending pass after this one's, in the same order that
        // invalidateAll uses.
        executeBindingsOn(this.deviceSectionBinding);
        executeBindingsOn(this.deviceInfoBinding);
        executeBindingsOn(this.resultInfoBinding);
        executeBindingsOn(this.userInfoBinding);
        executeBindingsOn(this.resultInfoSecondBinding);
        executeBindingsOn(this.placeInfoBinding);
    }

    /**
     * Accepts no variable id, so no variable reaches this binding, and the class makes no
     * updateRegistration call; the observed fields stay unregistered.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

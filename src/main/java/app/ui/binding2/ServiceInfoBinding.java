/*
 * Binds the service information screen to an InfoViewModel: three cards show the driver
 * information, the device versions and the version history, and a footer card shows the info
 * version text. setType, also reached through setVariable, stores the model and marks 0x80.
 * executeBindings then reads each observable field from the model, registers a listener on local
 * ids 0, 4 and 6, and hides any card whose value is null. When one observed field later changes,
 * onFieldChange sets only that field's bit, so the next pass refreshes just the matching card.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendezo.serviceneva.R;

import app.core.UtilsKt;
import app.firmware.DeviceVersion;
import app.firmware.DriverInformation;
import app.information.InfoViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class ServiceInfoBinding extends LayoutBindingBase {

    /**
     * The four included layouts sit inside the view at slot 1 and take slots 2 to 5; viewIds adds
     * the toolbar at 6 and userLayout at 7, making 8 slots with the root at 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIds;

    static {
        INCLUDES.setIncludes(1,
                new String[]{"item_service_info", "item_driver_info", "item_device_info", "item_device_info"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.item_service_info, R.layout.item_driver_info, R.layout.item_device_info, R.layout.item_device_info});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.userLayout, 7);
    }

    /**
     * Starts at -1 as pending; bits 0x1 to 0x40 come from onFieldChange for ids 0 to 6, 0x80 from
     * setType and 0x100 from invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ServiceInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES, viewIds));
    }

    private ServiceInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 7 is the number of local field ids, 0 to 6, that onFieldChange routes.
        super(bindingComponent, view, 7,
                (LinearLayout) bindings[1],
                (CardTwoTextBinding) bindings[3],
                (CardThreeTextBinding) bindings[4],
                (CardThreeTextBinding) bindings[5],
                (CardStringBinding) bindings[2],
                (Toolbar) bindings[6],
                (SwipeRefreshLayout) bindings[7]);
        // Nested card bindings are attached only when their slot is non-null.
        linearLayout.setTag(null);
        if (firstSection != null) {
            setContainedBinding(firstSection);
        }
        if (secondSection != null) {
            setContainedBinding(secondSection);
        }
        if (thirdSection != null) {
            setContainedBinding(thirdSection);
        }
        if (footerSection != null) {
            setContainedBinding(footerSection);
        }
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // True when own bits remain or any of the four nested cards is pending; these calls need
        // all four nested fields to be non-null.
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        if (thirdSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is in every mask that executeBindings tests, so the next pass re-reads all
            // three fields and the footer text.
            dirtyFlags = 256L;
        }
        footerSection.invalidateAll();
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        thirdSection.invalidateAll();
        requestRebind();
    }

    /**
     * Ids 0, 4 and 6 are the model's observable fields registered in executeBindings; ids 1, 2, 3
     * and 5 belong to nested card bindings, whose bits 0x2, 0x4, 0x8 and 0x20 appear in no mask in
     * executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeTypeVersionHistory((ObservableField<DeviceVersion>) object, fieldId);
            case 1 :
                return onChangeFooterSection((CardStringBinding) object, fieldId);
            case 2 :
                return onChangeThirdSection((CardThreeTextBinding) object, fieldId);
            case 3 :
                return onChangeSecondSection((CardThreeTextBinding) object, fieldId);
            case 4 :
                return onChangeItemDeviceVersion((ObservableField<DeviceVersion>) object, fieldId);
            case 5 :
                return onChangeFirstSection((CardTwoTextBinding) object, fieldId);
            case 6 :
                return onChangeItemDriverInfo((ObservableField<DriverInformation>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, which ObservableField.set reports, marks the bit; every handler below uses
     * its id's bit, 1 << id, so id 6 gives 0x40.
     */
    private boolean onChangeTypeVersionHistory(ObservableField<DeviceVersion> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterSection(CardStringBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdSection(CardThreeTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondSection(CardThreeTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDeviceVersion(ObservableField<DeviceVersion> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstSection(CardTwoTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDriverInfo(ObservableField<DriverInformation> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * notifyPropertyChanged(17) tells observers of this binding that the variable with id 17
     * changed, the same id setVariable accepts; requestRebind then schedules executeBindings.
     */
    @Override
    public void setType(InfoViewModel type) {
        this.type = type;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets a bit for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<DeviceVersion> itemVersionHistory = null;
        ObservableField<DeviceVersion> itemDeviceVersion = null;
        int decideSectionKind = 0;
        boolean decideVisibility = false;
        boolean decideVisibility1 = false;
        String footerSectionInfoInfoVersion = null;
        DeviceVersion itemVersionHistoryGet = null;
        DeviceVersion itemDeviceVersionGet = null;
        // Read once into a local so the whole pass works on one model reference.
        InfoViewModel type = this.type;
        boolean decideVisibility3 = false;
        ObservableField<DriverInformation> itemDriverInfo = null;
        int decideSectionKind1 = 0;
        int decideSectionKind2 = 0;
        DriverInformation itemDriverInfoGet = null;

        if ((dirtyFlags & 0x1d1L) != 0) {
            // Bits 0x1, 0x80 and 0x100 refresh the version history: a null type leaves
            // itemVersionHistory null, and updateRegistration with null drops the listener on id
            // 0, so the third card gets a null item and GONE.
            if ((dirtyFlags & 0x181L) != 0) {
                if (type != null) {
                    // read type.versionHistory
                    itemVersionHistory = type.versionHistory;
                }
                // Registering the field means a later set() on it comes back as onFieldChange id 0
                // and bit 0x1.
                updateRegistration(0, itemVersionHistory);


                if (itemVersionHistory != null) {
                    // read type.versionHistory.value
                    itemVersionHistoryGet = itemVersionHistory.get();
                }


                // read type.versionHistory.value != null
                decideVisibility = itemVersionHistoryGet != null;
                if ((dirtyFlags & 0x181L) != 0) {
                    if(decideVisibility) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read type.versionHistory.value != null ? View.VISIBLE : View.GONE
                decideSectionKind1 = decideVisibility ? View.VISIBLE : View.GONE;
            }
            // The footer text is a plain field with no registration, so it refreshes only on
            // setType or invalidateAll (0x80 or 0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (type != null) {
                        // read type.infoVersion
                        footerSectionInfoInfoVersion = type.infoVersion;
                    }
            }
            // Same steps for device versions on id 4; for example, flags 0x10 after a set() on
            // that field run only this block and the secondSection update below.
            if ((dirtyFlags & 0x190L) != 0) {
                if (type != null) {
                    // read type.deviceVersions
                    itemDeviceVersion = type.deviceVersions;
                }
                updateRegistration(4, itemDeviceVersion);


                if (itemDeviceVersion != null) {
                    // read type.deviceVersions.value
                    itemDeviceVersionGet = itemDeviceVersion.get();
                }


                // read type.deviceVersions.value != null
                decideVisibility1 = itemDeviceVersionGet != null;
                if ((dirtyFlags & 0x190L) != 0) {
                    if(decideVisibility1) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read type.deviceVersions.value != null ? View.VISIBLE : View.GONE
                decideSectionKind2 = decideVisibility1 ? View.VISIBLE : View.GONE;
            }
            // Same steps for driver information on id 6 with bit 0x40, feeding firstSection.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (type != null) {
                        // read type.driverInformation
                        itemDriverInfo = type.driverInformation;
                    }
                updateRegistration(6, itemDriverInfo);


                    if (itemDriverInfo != null) {
                        // read type.driverInformation.value
                        itemDriverInfoGet = itemDriverInfo.get();
                    }


                    // read type.driverInformation.value != null
                    decideVisibility3 = itemDriverInfoGet != null;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if(decideVisibility3) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read type.driverInformation.value != null ? View.VISIBLE : View.GONE
                decideSectionKind = decideVisibility3 ? View.VISIBLE : View.GONE;
            }
        }
        // Visibility goes through UtilsKt.fadeVisibility, and the item is set even when it is
        // null.
        if ((dirtyFlags & 0x1c0L) != 0) {

            UtilsKt.fadeVisibility(this.firstSection.getRoot(), decideSectionKind);
            this.firstSection.setItem(itemDriverInfoGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            UtilsKt.fadeVisibility(this.secondSection.getRoot(), decideSectionKind2);
            this.secondSection.setItem(itemDeviceVersionGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            UtilsKt.fadeVisibility(this.thirdSection.getRoot(), decideSectionKind1);
            this.thirdSection.setItem(itemVersionHistoryGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.footerSection.setTitle(footerSectionInfoInfoVersion);
        }
        // Nested cards run their own pending passes after their items and title are set here.
        executeBindingsOn(this.footerSection);
        executeBindingsOn(this.firstSection);
        executeBindingsOn(this.secondSection);
        executeBindingsOn(this.thirdSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the only variable id this binding takes; any other id returns false without a
        // change.
        if (variableId == 17) {
            setType((InfoViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Binds a menu layout of cards to a UserRole and shows or hides four of those cards by role.
 * setType or setVariable store the role and mark the binding dirty, and invalidateAll marks it
 * dirty without a role change. executeBindings later reads and clears the mark under the lock,
 * then sets the visibility of the command, control, metrology and service cards. The other mapped
 * views go to the base constructor and take no bound values.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zendezo.serviceneva.R;

import app.calibration.model.UserRole;

import androidx.databinding.DataBindingComponent;

public class MainMenuBinding extends MainMenuBindingBase {
    /**
     * Slots 1 to 4 are absent from this map. The constructor reads them as the control, metrology,
     * command and service cards, and these are the cards whose tags it clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.cvInformation, 7);
        sViewsWithIds.put(R.id.tvInformationTitle, 8);
        sViewsWithIds.put(R.id.tvInformationSecondary, 9);
        sViewsWithIds.put(R.id.imgInformation, 10);
        sViewsWithIds.put(R.id.cvCheckWork, 11);
        sViewsWithIds.put(R.id.tvCheckWorkTitle, 12);
        sViewsWithIds.put(R.id.tvCheckWorkSecondary, 13);
        sViewsWithIds.put(R.id.imgCheckWork, 14);
        sViewsWithIds.put(R.id.cvDocumentation, 15);
        sViewsWithIds.put(R.id.tvDocumentationTitle, 16);
        sViewsWithIds.put(R.id.tvDocumentationSecondary, 17);
        sViewsWithIds.put(R.id.imgDocumentation, 18);
        sViewsWithIds.put(R.id.tvControlTitle, 19);
        sViewsWithIds.put(R.id.tvControlSecondary, 20);
        sViewsWithIds.put(R.id.imgControl, 21);
        sViewsWithIds.put(R.id.tvMetrologyTitle, 22);
        sViewsWithIds.put(R.id.tvMetrologySecondary, 23);
        sViewsWithIds.put(R.id.imgMetrology, 24);
        sViewsWithIds.put(R.id.tvCommandTitle, 25);
        sViewsWithIds.put(R.id.tvCommandSecondary, 26);
        sViewsWithIds.put(R.id.imgCommand, 27);
        sViewsWithIds.put(R.id.tvServiceTitle, 28);
        sViewsWithIds.put(R.id.tvServiceSecondary, 29);
        sViewsWithIds.put(R.id.imgService, 30);
    }

    public long mDirtyFlags;

    public MainMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 31 slots cover the root at 0, the four cards at 1 to 4 and the ids mapped to 5 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private MainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[5], (CoordinatorLayout) bindings[0], (CardView) bindings[11], (CardView) bindings[3], (CardView) bindings[1], (CardView) bindings[15], (CardView) bindings[7], (CardView) bindings[2], (CardView) bindings[4], (ImageView) bindings[14], (ImageView) bindings[27], (ImageView) bindings[21], (ImageView) bindings[18], (ImageView) bindings[10], (ImageView) bindings[24], (ImageView) bindings[30], (Toolbar) bindings[6], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[26], (TextView) bindings[25], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[29], (TextView) bindings[28]);
        mDirtyFlags = -1L;
        coordinator.setTag(null);
        cvCommand.setTag(null);
        cvControl.setTag(null);
        cvMetrology.setTag(null);
        cvService.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setType(app.calibration.model.UserRole type) {
        // The field is written outside the lock. Bit 1 then tells executeBindings that the role
        // changed, and 16 is the same id that setVariable accepts.
        this.type = type;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        UserRole metrologySpb = UserRole.METROLOGY_SPB;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRole userRole = type;
        boolean anyStaffRole = true;
        int staffVisibility = 0;
        boolean isServiceType;
        boolean isMetrolog;
        // Cards shown only for the service role
        int serviceVisibility;
        // Bit 1 (role set) or bit 2 (invalidateAll) triggers the whole recalculation; with
        // neither, no card is touched. The values used are View.VISIBLE (0) and View.GONE (8).
        if ((dirtyFlags & 3) != 0) {
            isServiceType = userRole == UserRole.SERVICE;
            isMetrolog = userRole == UserRole.METROLOGY;
            dirtyFlags |= isServiceType ? 8 : 4;
            if (isMetrolog) {
                dirtyFlags |= 128 | 8192;
            } else {
                dirtyFlags |= 64 | 4096;
            }
            serviceVisibility = isServiceType ? 0 : 8;
        } else {
            serviceVisibility = 0;
            isMetrolog = false;
            isServiceType = false;
        }
        // Bit 64 is set above only when the role is not METROLOGY, so isSpb is true just for
        // METROLOGY_SPB.
        boolean isSpb = (64 & dirtyFlags) != 0 && userRole == metrologySpb;
        boolean serviceOrMetrolog = false;
        if ((dirtyFlags & 3) != 0) {
            serviceOrMetrolog = isServiceType || isMetrolog;
            dirtyFlags |= serviceOrMetrolog ? 512 : 256;
        }
        // Card shown for both metrology roles and the service role, which MainMenuFragment lets open it
        int metrologyVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            boolean withMetro = isMetrolog || isSpb || isServiceType;
            dirtyFlags |= withMetro ? 2048 : 1024;
            metrologyVisibility = withMetro ? 0 : 8;
        }
        // Bit 256 marks a role that is neither SERVICE nor METROLOGY. In that case isSpb is
        // recomputed from the role, which gives the same result as above.
        if ((dirtyFlags & 256) != 0) {
            isSpb = userRole == metrologySpb;
        }
        // anyStaffRole starts true, so the command card shows for SERVICE, METROLOGY and
        // METROLOGY_SPB; any other role, or null, hides it.
        if ((dirtyFlags & 3) != 0) {
            if (!serviceOrMetrolog) {
                anyStaffRole = isSpb;
            }
            dirtyFlags |= anyStaffRole ? 32 : 16;
            staffVisibility = anyStaffRole ? 0 : 8;
        }
        // Example with role METROLOGY_SPB: isServiceType and isMetrolog are false, so service
        // visibility is 8, while isSpb is true, so metrology and staff visibility are 0. The
        // command and metrology cards show and the control and service cards are gone. SERVICE
        // shows all four cards. A null role hides all four.
        if ((dirtyFlags & 3) != 0) {
            cvCommand.setVisibility(staffVisibility);
            cvControl.setVisibility(serviceVisibility);
            cvMetrology.setVisibility(metrologyVisibility);
            cvService.setVisibility(serviceVisibility);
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
            mDirtyFlags = 2;
        }
        // Bit 2 alone marks a full refresh and replaces any pending bits; every pass recomputes
        // from type anyway.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 16 is routed to setType through an unchecked cast, so a value of another type throws
        // ClassCastException. All other ids are refused.
        if (variableId == 16) {
            setType((app.calibration.model.UserRole) variable);
            return true;
        }
        return false;
    }
}

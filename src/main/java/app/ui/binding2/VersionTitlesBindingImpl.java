/*
 * Binds a DeviceVersion card with three value text views and three title views. setItem stores the
 * item under dirty bit 0x1, and invalidateAll sets bit 0x2; each requests a rebind. When either
 * bit is set, executeBindings clears the bits and updates the three value text views through
 * f_2.H.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.firmware.DeviceVersion;
import h.h.b.f_2;

public class VersionTitlesBindingImpl extends CardThreeTextBinding {

    // Таблица всех элементов с id
    public final static SparseIntArray viewIds;
    static {
        // Puts the three title views into slots 4, 5 and 6 by resource id; slots 1 to 3 hold the
        // value views.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvDeviceVersionTitle, 4);
        viewIds.put(R.id.tvProgramVersionTitle, 5);
        viewIds.put(R.id.tvScriptVersionTitle, 6);
    }

    public VersionTitlesBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIds));
    }

    private VersionTitlesBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // firstText, secondText and thirdText come from slots 1, 2 and 3, while slots 4 to 6 feed
        // the title parameters placed between them.
        super(component, root, 0,
                (CardView) bindings[0]
                    , (TextView) bindings[1]
                    , (TextView) bindings[4]
                    , (TextView) bindings[5]
                    , (TextView) bindings[2]
                    , (TextView) bindings[6]
                    , (TextView) bindings[3]);

        cardView.setTag( null );
        firstText.setTag( null );
        secondText.setTag( null );
        thirdText.setTag( null );

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setItem( DeviceVersion item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 4 is the same id setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Although declared below setItem, an instance field initializer still runs before the
     * constructor body. invalidateAll then replaces -1 with 0x2.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, but executeBindings tests both bits with mask
            // 0x3, so the pass still runs.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so a setItem during the pass leaves a bit for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceVersion item = this.item;

        if ((dirtyFlags & 0x3L) != 0)
        {
            f_2.H(firstText, (String)null);
            f_2.H(secondText, (String)null);
            f_2.H(thirdText, (String)null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled; other ids return false.
        if (variableId == 4) {
            setItem((DeviceVersion) variable);
            return true;
        }
        return false;
    }
}

/*
 * Fills a four-column search result card. setItem stores a SearchDeviceResult under bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings clears the bits and writes
 * the high, low and middle priority search speeds and the device name to the four text views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.firmware.SearchDeviceResult;
import h.h.b.f_2;

public class CardGuidelineBindingImpl extends CardGuidelineBinding {

    public long dirtyFlags = -1;

    public CardGuidelineBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Eight slots: index 0 is the card, 1 to 4 the text views, and 5 to 7 the guidelines found
        // through sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private CardGuidelineBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Binding indices do not follow field order: firstText is index 2, secondText 4, thirdText
        // 3 and fourthText 1. A layout change must keep these pairs in step.
        super(component, root, 0
                , (CardView) bindings[0]
                    , (Guideline) bindings[5]
                    , (Guideline) bindings[6]
                    , (Guideline) bindings[7]
                    , (TextView) bindings[2]
                    , (TextView) bindings[4]
                    , (TextView) bindings[3]
                    , (TextView) bindings[1]);

        cardView.setTag( null );
        firstText.setTag( null );
        secondText.setTag( null );
        thirdText.setTag( null );
        fourthText.setTag( null );

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

   // Таблица всех элементов с id
    public final static SparseIntArray sViewsWithIds;
    static {
        // Maps each guideline resource id to its slot 5, 6 or 7 in the array that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
    }

    @Override
    public void setItem( SearchDeviceResult item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 12 is the same id setVariable accepts; property listeners are told before the rebind
        // is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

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
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SearchDeviceResult item = this.item;

        java.lang.String itemLowBlePrioritySearchSpeed = null;
        java.lang.String itemHighBlePrioritySearchSpeed = null;
        java.lang.String itemMiddleBlePrioritySearchSpeed = null;
        java.lang.String itemDeviceName = null;


        // Mask 0x3 matches bit 0x1 from setItem or bit 0x2 from invalidateAll. A null item leaves
        // all four strings null.
        if ((dirtyFlags & 0x3L) != 0)
        {
            if (item != null)
            {
                itemLowBlePrioritySearchSpeed = item.averageSearchSpeedLowBlePriority;

                itemHighBlePrioritySearchSpeed = item.averageSearchSpeedHighBlePriority;

                itemMiddleBlePrioritySearchSpeed = item.averageSearchSpeedMiddleBlePriority;

                itemDeviceName = item.deviceName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0)
        {
            // On screen the order is high, low, then middle priority speed, then the device name,
            // which differs from the order the fields are read above.
            f_2.H(firstText, itemHighBlePrioritySearchSpeed);
            f_2.H(secondText, itemLowBlePrioritySearchSpeed);
            f_2.H(thirdText, itemMiddleBlePrioritySearchSpeed);
            f_2.H(fourthText, itemDeviceName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this binding has no such variable. A
        // value that is not a SearchDeviceResult fails the cast.
        if (variableId == 12) {
            setItem((SearchDeviceResult) variable);
            return true;
        }
        return false;
    }
}

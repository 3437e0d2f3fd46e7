/*
 * Binds a ServiceInfo item to a card with three text views and tracks pending work as bits in
 * flags. setItem and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears those bits under the object's lock, and if a relevant bit was set it writes null into all
 * three texts. setVariable accepts the item under variable id 15, the same id setItem announces
 * through notifyPropertyChanged.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.firmware.ServiceInfo;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NameTitlesBinding extends CardDeviceBinding  {

    /**
     * Maps the three title views, which carry no bound expression, to slots 4 to 6 of the array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvNameTitle, 4);
        sViewsWithIds.put(R.id.tvSecondNameTitle, 5);
        sViewsWithIds.put(R.id.tvSurNameTitle, 6);
    }
    /**
     * Bit 0x1 marks a new item and 0x4 a full invalidation. The starting value -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x4.
     */
    public long flags = -1L;

    public NameTitlesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private NameTitlesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views, and the root tag then
        // points back at this binding.
        this.cardView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                flags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }
    /**
     * No observable fields are registered, since the constructor passes a local field count of 0,
     * so there is nothing to react to here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(ServiceInfo item) {
            this.item = item;
        synchronized(this) {
            flags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing flags in one locked step keeps a bit set by another thread from
        // being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = flags;
            flags = 0;
        }
        ServiceInfo item = this.item;
        // Mask 0x5 covers both the item bit and the full-invalidation bit, so after either setItem
        // or invalidateAll (4 & 5 = 4) the three texts are set.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, null);
            TextViewBindingAdapter.setText(this.secondText, null);
            TextViewBindingAdapter.setText(this.thirdText, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 15) {
            setItem((ServiceInfo) variable);
            return true;
        }
        return false;
    }
}

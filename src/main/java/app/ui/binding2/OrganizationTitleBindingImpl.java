/*
 * Binds a ScanViewModel to a single-text card and watches its places ObservableField. setItem sets
 * bit 0x4, invalidateAll sets bit 0x8, and a change reported by the places field sets bit 0x1.
 * When any of these bits is set, executeBindings clears them, re-registers the listener on the
 * current places field and writes the text view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.firmware.Place;
import app.ui.viewmodel.ScanViewModel;
import h.h.b.f_2;

public class OrganizationTitleBindingImpl extends CardSingleTextBinding {

    // Таблица всех элементов с id
    public final static SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvOrganizationTitle, 2);
    }

    public long dirtyFlags = -1;

    public OrganizationTitleBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Three slots: 0 is the card, 1 the bound text view and 2 the title view found by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    private OrganizationTitleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One local field slot is reserved for the places observable that executeBindings
        // registers.
        super(component, root, 1,
                (CardView) bindings[0]
                    , (TextView) bindings[1]
                    , (TextView) bindings[2]);

        cardView.setTag( null );
        text.setTag( null );

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

       ScanViewModel item = this.item;
        ObservableField<Place> itemPlaces = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8. For example, setItem leaves bit 0x4, and 0x4 & 0xd is 4, so
        // the block runs.
        if ((dirtyFlags & 0xdL) != 0) {

            if (item != null) {
                itemPlaces = item.places;
            }
            // Registering in slot 0 moves the listener to the current item's places field. With no
            // item the value is null and the earlier listener is dropped.
            updateRegistration(0, itemPlaces);


            if ( itemPlaces != null) {
                Place itemPlacesPlace = itemPlaces.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            f_2.H(text, (String)null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the places field registered in executeBindings.
                return onChangeItemPlaces((ObservableField<Place>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPlaces(ObservableField<Place> ItemPlaces, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField sends from set. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem( ScanViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is handled, matching the id notified in setItem.
        if (variableId == 2) {
            setItem((ScanViewModel) variable);
            return true;
        }
        return false;
    }
}

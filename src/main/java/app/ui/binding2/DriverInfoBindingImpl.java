/*
 * Fills a driver information card. setItem stores a DriverInformation under dirty bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings clears the bits and writes
 * the driver version and hash code from the item's getters to the two value text views.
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

import app.firmware.DriverInformation;
import h.h.b.f_2;

public class DriverInfoBindingImpl extends CardTwoTextBinding {

    // Таблица всех элементов с id
    public final static SparseIntArray viewIds;
    static {
        // Puts the three title views into slots 3, 4 and 5 of the bindings array by resource id.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvDriverInfoTitle, 3);
        viewIds.put(R.id.tvDriverVersionTitle, 4);
        viewIds.put(R.id.tvHashCodeTitle, 5);
    }

    public long dirtyFlags = -1;

    public DriverInfoBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIds));
    }

    private DriverInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 becomes firstText and slot 2 secondText; slots 3 to 5 go to the title parameters
        // in between.
        super(component, root, 0,
                (CardView) bindings[0]
                    , (TextView) bindings[3]
                    , (TextView) bindings[4]
                    , (TextView) bindings[1]
                    , (TextView) bindings[5]
                    , (TextView) bindings[2]);

        cardView.setTag( null );
        firstText.setTag( null );
        secondText.setTag( null );

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setItem( DriverInformation item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies id 5, the same id setVariable accepts.
        notifyPropertyChanged(5);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setItem made during this pass sets
        // a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Данные ДЛЯ ЭЛЕМЕНТОВ
        DriverInformation item = this.item;

        java.lang.String itemDriverVersion = null;
        java.lang.String itemHashCode = null;

        if ((dirtyFlags & 0x3L) != 0)
        {
            // With a null item both strings stay null and are still passed to f_2.H.
            if (item != null)
            {
                itemDriverVersion = item.getDriverVersion();
                itemHashCode = item.getHashCode();
            }
        }
        if ((dirtyFlags & 0x3L) != 0)
        {
            f_2.H(firstText, itemDriverVersion);
            f_2.H(secondText, itemHashCode);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is handled; a value that is not a DriverInformation fails the cast.
        if (variableId == 5) {
            setItem((DriverInformation) variable);
            return true;
        }
        return false;
    }
}

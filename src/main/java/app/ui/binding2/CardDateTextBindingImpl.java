/*
 * Fills a date card from a DeviceRecord using dirty bits. setItem sets bit 0x1 and invalidateAll
 * sets bit 0x2, and each then requests a rebind. When either bit is set, executeBindings takes and
 * clears the bits and writes the formatted date, device name and device code to the three text
 * views. The bits are read and written under the instance lock, so a set made during a pass leaves
 * its bit for the next pass.
 */
package app.ui.binding2;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import java.util.Date;

import app.firmware.DeviceRecord;
import h.h.b.f_2;

public class CardDateTextBindingImpl extends CardDateTextBinding {

    public long dirtyFlags = -1;

    public CardDateTextBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings collects four views, and binding indices 0 to 3 become the card and the
        // first, second and third text views. This layout has no included layouts and no id table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private CardDateTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (CardView) bindings[0]
                    , (TextView) bindings[1]
                    , (TextView) bindings[2]
                    , (TextView) bindings[3]);

        cardView.setTag( null );
        firstText.setTag( null );
        secondText.setTag( null );
        thirdText.setTag( null );

        // Storing the binding under R.id.dataBinding lets it be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first pass writes all three texts even before an item is
        // set.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setItem that arrives mid-pass sets a fresh bit
        // instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

       DeviceRecord item = this.item;
        java.lang.String itemTimestampFormat = null;
        long itemTimestamp = 0;
        java.lang.String itemDeviceCode = null;
        java.lang.String itemDeviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                itemTimestamp = item.timestamp;



                itemDeviceName = item.deviceName;
                itemDeviceCode = item.deviceCode;
            }

            if (item != null) {
                // The timestamp is read as milliseconds since the epoch and formatted in the
                // default time zone. For example, 0 in a UTC zone gives 1970-01-01. With a null
                // item this string stays null.
                itemTimestampFormat = DateFormat.format("yyyy-MM-dd", new Date(itemTimestamp)).toString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            f_2.H(firstText, itemTimestampFormat);
            f_2.H(secondText, itemDeviceName);
            f_2.H(thirdText, itemDeviceCode);
        }
    }

    @Override
    public void setItem( DeviceRecord item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 9 is the same id setVariable accepts for the item.
        notifyPropertyChanged(9);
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
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setItem((DeviceRecord) variable);
            return true;
        }
        return false;
    }
}

/*
 * Abstract binding for a card that shows a DeviceRecord in three text views. A subclass maps the
 * views and passes them in, then implements setItem to store the record and schedule a rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.firmware.DeviceRecord;

public abstract class CardDateTextBinding extends ViewDataBinding {

    public CardDateTextBinding(Object bindingComponent,
View root, int localFieldCount, CardView cardView, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    // Данные
    public DeviceRecord item;

    // Views
    public final CardView cardView;
    public final TextView firstText, secondText, thirdText;

    /**
     * Implementations keep the record in item, which executeBindings reads on the next pass.
     */
    public abstract void setItem(DeviceRecord item);
}

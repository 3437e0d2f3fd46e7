/*
 * Abstract binding for a card built from a ServiceInfo with three value text views. The
 * constructor keeps the card and those three views, and subclasses implement setItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.firmware.ServiceInfo;

public abstract class CardDeviceBinding extends ViewDataBinding {

    public CardDeviceBinding(Object bindingComponent,
                                       View root,
                                       int localFieldCount
            , CardView cardView
                    , TextView firstTitle
                    , TextView firstText
                    , TextView secondTitle
                    , TextView secondText
                    , TextView thirdTitle
                    , TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    // Данные
    public ServiceInfo item;

    // Views
    public final CardView cardView;
    public final TextView firstText, secondText, thirdText;

    /**
     * Implementations store the ServiceInfo in item and request a rebind so the value views are
     * refreshed.
     */
    public abstract void setItem(ServiceInfo item);


}

/*
 * Abstract binding for a card that shows a DeviceVersion in three value text views placed beside
 * three title views. Subclasses map the views and implement setItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.firmware.DeviceVersion;

public abstract class CardThreeTextBinding extends ViewDataBinding {

    /**
     * The parameters interleave values and titles; only the card and the first, second and third
     * value views become fields.
     */
    public CardThreeTextBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount
            , CardView cardView
                    , TextView firstText
                    , TextView tvDeviceVersionTitle
                    , TextView tvProgramVersionTitle
                    , TextView secondText
                    , TextView tvScriptVersionTitle
                    , TextView thirdText ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    // Данные
    public DeviceVersion item;

    // Views
    public final CardView cardView;
    public final TextView firstText, secondText, thirdText;

    public abstract void setItem( DeviceVersion item);

}

/*
 * Abstract binding for a card that shows a DriverInformation in two value text views. Subclasses
 * map the views and implement setItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.firmware.DriverInformation;

public abstract class CardTwoTextBinding extends ViewDataBinding {

    /**
     * Titles and values arrive interleaved. Only the card, firstText and secondText are kept, so
     * subclasses write just those two.
     */
    public CardTwoTextBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount
        , CardView cardView
                    , TextView tvDriverInfoTitle
                    , TextView tvDriverVersionTitle
                    , TextView firstText
                    , TextView tvHashCodeTitle
                    , TextView secondText ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    // Данные
    public DriverInformation item;

    // Views
    public final CardView cardView;
    public final TextView firstText, secondText;

    public abstract void setItem( DriverInformation item);


}

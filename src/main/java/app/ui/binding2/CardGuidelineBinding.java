/*
 * Abstract binding for a card that shows a SearchDeviceResult in four text views laid out against
 * three Guideline columns. Subclasses map the views and implement setItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.firmware.SearchDeviceResult;

public abstract class CardGuidelineBinding extends ViewDataBinding {

    /**
     * The guideline arguments are not stored; only the card and the four text views become fields.
     */
    public CardGuidelineBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount
            , CardView cardView
                    , Guideline secondColumnHeader
                    , Guideline thirdColumnHeader
                    , Guideline fourthColumnHeader
                    , TextView firstText
                    , TextView secondText
                    , TextView thirdText
                    , TextView fourthText ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    // Данные
    public SearchDeviceResult item;

    // Views
    public final CardView cardView;
    public final TextView firstText, secondText, thirdText, fourthText;

    /**
     * CardGuidelineBindingImpl implements this by storing the item, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setItem( SearchDeviceResult item);


}

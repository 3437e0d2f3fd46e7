/*
 * Abstract binding for a card that shows one String title in a text view. The constructor keeps
 * only the card and that text view, not the two title views it also receives.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardStringBinding extends ViewDataBinding {

    public CardStringBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount
            , CardView cardView
                    , TextView tvServiceInfoTitle
                    , TextView tvServiceVersionTitle
                    , TextView text ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.text = text;
    }

    // Данные
    public String title;

    // Views
    public final CardView cardView;
    public final TextView text;

    public abstract void setTitle( String title);

}

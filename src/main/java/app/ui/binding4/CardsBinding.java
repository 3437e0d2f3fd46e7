/*
 * Base binding for a card layout with five value text views, kept in public fields so subclasses
 * and holders can reach them by name.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardsBinding extends ViewDataBinding{

    /**
     * Each argument goes to the field of the same name; nothing here sets their text or registers
     * observables.
     */
    public CardsBinding(Object obj, View view, int i, CardView cardView, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive){
        super(obj, view, i);
        this.cardView = cardView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }


    public final CardView cardView;
    public final TextView valueFive;
    public final TextView valueFour;
    public final TextView valueOne;
    public final TextView valueThree;
    public final TextView valueTwo;
}

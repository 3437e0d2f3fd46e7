/*
 * Base binding for a progress layout that keeps a title text, a value text and four progress bars
 * for subclasses to update.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressResultBinding extends ViewDataBinding{

    /**
     * cardView and detailText are accepted but kept in no field; only the six stored views can be
     * reached through this class.
     */
    public ProgressResultBinding(Object obj, View view, int i, CardView cardView, TextView detailText, TextView titleText, TextView valueText, ProgressBar progressOne, ProgressBar progressTwo, ProgressBar progressThree, ProgressBar progressFour){
        super(obj, view, i);
        this.titleText = titleText;
        this.valueText = valueText;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.progressFour = progressFour;
    }


    public final ProgressBar progressFour;
    public final ProgressBar progressOne;
    public final ProgressBar progressThree;
    public final ProgressBar progressTwo;
    public final TextView titleText;
    public final TextView valueText;
}

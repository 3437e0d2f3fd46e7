package ui.measurement.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding the card, list, title and subtitle views. Subclasses must pass them in exactly this
 * argument order.
 */
public abstract class CardListBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;

    public CardListBinding(Object obj, View view, int i, CardView cardView, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(obj, view, i);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

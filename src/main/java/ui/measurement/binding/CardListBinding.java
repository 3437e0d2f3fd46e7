/*
 * Abstract binding base that forwards three arguments to its superclass. It keeps the card, the
 * recycler view and the title and subtitle text views as public final fields for subclasses and
 * callers.
 */
package ui.measurement.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ObfuscatedBinding;

public abstract class CardListBinding extends ObfuscatedBinding {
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

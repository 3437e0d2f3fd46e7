/*
 * Gives the card scale listener per-page cards, page count and base elevation.
 */
package app.connect.cards;

import androidx.cardview.widget.CardView;

public interface CardViewProvider {
    CardView getCardView(int i);

    int getCount();

    float getBaseElevation();
}

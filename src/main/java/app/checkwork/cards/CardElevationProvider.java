/*
 * Supplies CardScaleListener with per-position card views, base elevation and page count.
 */
package app.checkwork.cards;

import androidx.cardview.widget.CardView;

public interface CardElevationProvider {
    CardView cardAt(int i);

    float getBaseElevation();

    int getCount();
}

/*
 * Supplies CardElevationListener with card views by position, base elevation and count.
 */
package app.ui.cardpager;

import androidx.cardview.widget.CardView;

public interface CardElevationSource {
    CardView cardAt(int i);

    float getBaseElevation();

    int getCount();
}

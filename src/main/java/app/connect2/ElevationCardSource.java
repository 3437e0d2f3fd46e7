/*
 * Gives CardPageTransformer the page count, base elevation and the card for each page.
 */
package app.connect2;

import androidx.cardview.widget.CardView;

public interface ElevationCardSource {
	/**
	 * May return null while a page's view does not exist yet.
	 */
	CardView getCardView(int position);

	float getBaseElevation();

	int getCount();
}

/*
 * Reacts to page movement on a ViewPager it registers with at construction. In a it raises the
 * elevation, and the scale when scaleEnabled is true, of the two cards around the current offset,
 * fetched from a CardElevationSource. lastOffset keeps the previous fraction so the next call can
 * compare against it; d, b and c leave the cards unchanged.
 */
package app.ui.cardpager;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import k.q.b.g_2;

public final class CardElevationListener implements CardPageCallbacks {
    public final CardElevationSource adapter;
    public float lastOffset;
    public boolean scaleEnabled;
    public final ViewPager viewPager;

    public CardElevationListener(ViewPager viewPager, CardElevationSource cardElevationSource) {
        g_2.e(viewPager, "viewPager");
        g_2.e(cardElevationSource, "adapter");
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.adapter = cardElevationSource;
    }

    @Override
    public void d(View view, float f) {
        g_2.e(view, "page");
    }

    /**
     * Both branches give card i elevation base + 7 × base × (1 − f) and card i + 1 base + 7 × base
     * × f, with scale 1 + 0.1 times the same fraction; only the write order differs. Example: base
     * 3 and f 0.5 give both cards 3 + 21 × 0.5 = 13.5 and scale 1.05.
     */
    @Override
    public void a(int i, float f, int offsetPixels) {
        int otherPosition;
        float progress;
        // Scrolling backwards: the card to the right fades out
        if (this.lastOffset > f) {
            otherPosition = i + 1;
            progress = 1.0f - f;
        } else {
            progress = f;
            otherPosition = i;
            i++;
        }
        float baseElevation = this.adapter.getBaseElevation();
        // Skips the update on the last page, where i + 1 is past the end, and on an empty source,
        // where getCount() − 1 is −1.
        if (i <= this.adapter.getCount() - 1 && otherPosition <= this.adapter.getCount() - 1) {
            CardView cardAt = this.adapter.cardAt(otherPosition);
            if (cardAt != null) {
                if (this.scaleEnabled) {
                    double one = (double) 1;
                    cardAt.setScaleX((float) ((0.1d * ((double) (1.0f - progress))) + one));
                    cardAt.setScaleY((float) ((0.1d * ((double) (1.0f - progress))) + one));
                }
                cardAt.setCardElevation((((float) 7) * baseElevation * (1.0f - progress)) + baseElevation);
            }
            CardView cardAt2 = this.adapter.cardAt(i);
            if (cardAt2 != null) {
                if (this.scaleEnabled) {
                    double one = (double) 1;
                    cardAt2.setScaleX((float) ((0.1d * ((double) progress)) + one));
                    cardAt2.setScaleY((float) ((0.1d * ((double) progress)) + one));
                }
                cardAt2.setCardElevation((((float) 7) * baseElevation * progress) + baseElevation);
                // Stored only after the second card was found, so a null card view leaves the
                // previous fraction in place.
                this.lastOffset = f;
            }
        }
    }

    @Override
    public void b(int i) {
    }

    @Override
    public void c(int i) {
    }
}

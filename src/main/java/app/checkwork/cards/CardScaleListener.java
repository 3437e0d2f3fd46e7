/*
 * Ties card looks to paging. Registered on a ViewPager at construction, it receives a position, a
 * fraction and a pixel offset in a, and raises the elevation, and optionally the scale, of the two
 * cards around that offset, fetching them from the CardElevationProvider. lastOffset carries the
 * previous fraction between calls. setScaleEnabled turns scaling on or off and animates the
 * current card to the matching size; d, b and c leave the cards untouched.
 */
package app.checkwork.cards;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import app.ui.cardpager.CardPageCallbacks;

import k.q.b.g_2;

public final class CardScaleListener implements CardPageCallbacks {
    public final CardElevationProvider adapter;
    /**
     * Fraction seen on the previous call; it is updated only when the second card exists, so a
     * missing card view keeps the old value for the next direction test.
     */
    public float lastOffset;
    public boolean scaleEnabled;
    public final ViewPager viewPager;

    /**
     * Registration happens here, so each new instance adds one more listener to the pager.
     */
    public CardScaleListener(ViewPager viewPager, CardElevationProvider cardElevationProvider) {
        g_2.e(viewPager, "viewPager");
        g_2.e(cardElevationProvider, "adapter");
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.adapter = cardElevationProvider;
    }

    @Override
    public void d(View view, float f) {
        g_2.e(view, "page");
    }

    @Override
    public void b(int i) {
    }

    @Override
    public void c(int i) {
    }

    /**
     * Either branch ends with card i at scale 1 + 0.1 × (1 − f) and elevation base + 7 × base × (1
     * − f), and card i + 1 at 1 + 0.1 × f and base + 7 × base × f; the branch only decides which
     * of the two is written first. Example going forward with base 2 and f 0.25: card i gets 1.075
     * and 12.5, card i + 1 gets 1.025 and 5.5.
     */
    @Override
    public void a(int i, float f, int offsetPixels) {
        float progress;
        int otherPosition;
        // Scrolling backwards: the card to the right fades out
        if (this.lastOffset > f) {
            otherPosition = i + 1;
            progress = 1.0f - f;
        } else {
            otherPosition = i;
            progress = f;
            i++;
        }
        float baseElevation = this.adapter.getBaseElevation();
        // Both positions must exist: on the last page i + 1 is past the end, and with no cards
        // getCount() − 1 is −1, so nothing changes in either case.
        if (i <= this.adapter.getCount() - 1 && otherPosition <= this.adapter.getCount() - 1) {
            CardView cardAt = this.adapter.cardAt(otherPosition);
            if (cardAt != null) {
                if (this.scaleEnabled) {
                    cardAt.setScaleX((float) ((((double) (1.0f - progress)) * 0.1d) + 1));
                    cardAt.setScaleY((float) ((((double) (1.0f - progress)) * 0.1d) + 1));
                }
                cardAt.setCardElevation(baseElevation + (((float) 7) * baseElevation * (1.0f - progress)));
            }
            CardView cardAt2 = this.adapter.cardAt(i);
            if (cardAt2 != null) {
                if (this.scaleEnabled) {
                    cardAt2.setScaleX((float) ((0.1d * ((double) progress)) + 1));
                    cardAt2.setScaleY((float) ((0.1d * ((double) progress)) + 1));
                }
                cardAt2.setCardElevation(baseElevation + (((float) 7) * baseElevation * progress));
                this.lastOffset = f;
            }
        }
    }

    /**
     * Acts only on a real change of the flag and only when the pager has child views: the current
     * card animates to 1.0 when scaling stops and to 1.1, the full value a reaches, when it
     * starts. The flag is stored even when no animation runs.
     */
    public final void setScaleEnabled(boolean enabled) {
        if (this.viewPager.getChildCount() > 0) {
            boolean wasEnabled = this.scaleEnabled;
            if (wasEnabled && !enabled) {
                View cardAt = this.adapter.cardAt(this.viewPager.getCurrentItem());
                if (cardAt != null) {
                    cardAt.animate().scaleY(1.0f);
                    cardAt.animate().scaleX(1.0f);
                }
            } else if (!wasEnabled && enabled) {
                View cardAt2 = this.adapter.cardAt(this.viewPager.getCurrentItem());
                if (cardAt2 != null) {
                    cardAt2.animate().scaleY(1.1f);
                    cardAt2.animate().scaleX(1.1f);
                }
            }
        }
        this.scaleEnabled = enabled;
    }
}

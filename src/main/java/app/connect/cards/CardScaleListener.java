/*
 * Scales and raises ViewPager cards as the user swipes between them. The constructor registers it
 * as a page-change listener. On each scroll callback it works out which card is leaving and which
 * is arriving, then sets their scale and elevation from the scroll fraction through the
 * CardViewProvider. setScaled toggles whether scaling is applied and animates the current card to
 * match.
 */
package app.connect.cards;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public final class CardScaleListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    /**
     * positionOffset from the last styled scroll, compared with the new one to tell scroll
     * direction.
     */
    public float lastOffset;
    public final ViewPager viewPager;
    public final CardViewProvider adapter;
    public boolean scaled;
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int realNextPosition;
        float offset;
        float baseElevation = this.adapter.getBaseElevation();
        // a falling offset means the pager is scrolling back to the previous page
        if (this.lastOffset > positionOffset) {
            realCurrentPosition = position + 1;
            realNextPosition = position;
            offset = 1 - positionOffset;
        } else {
            realCurrentPosition = position;
            realNextPosition = position + 1;
            offset = positionOffset;
        }

        // Both positions must be real pages; scrolling forward on the last page makes the next
        // position equal the count, so nothing is styled.
        if (realNextPosition <= this.adapter.getCount() - 1 && realCurrentPosition <= this.adapter.getCount() - 1) {
            CardView currentCard = this.adapter.getCardView(realCurrentPosition);
            if (currentCard != null) {
                if (this.scaled) {
                    // Example: offset 0.3 gives the current card scale 1.07 and elevation base ×
                    // 5.9, and the next card 1.03 and base × 3.1; at offset 0 the current card
                    // sits at 1.1 and base × 8, the next at 1.0 and base.
                    float currentScale = (float)((1 - offset) * 0.1 + 1);
                    currentCard.setScaleX(currentScale);
                    currentCard.setScaleY(currentScale);
                }

                currentCard.setCardElevation(baseElevation + baseElevation * (float)7 * (1 - offset));
            }

            CardView nextCard = this.adapter.getCardView(realNextPosition);
            if (nextCard != null) {
                if (this.scaled) {
                    float nextScale = (float)(offset * 0.1 + 1);
                    nextCard.setScaleX(nextScale);
                    nextCard.setScaleY(nextScale);
                }

                nextCard.setCardElevation(baseElevation + baseElevation * (float)7 * offset);
                this.lastOffset = positionOffset;
            }
        }

    }

    @Override
    public void transformPage(View page, float position) {
    }

    public final void setScaled(boolean scaled) {
        // With no child views there is no card to animate, so only the flag is stored.
        if (this.viewPager.getChildCount() > 0) {
            CardView card;
            // Only a real change of the flag animates; 1.1 matches the scale a fully selected card
            // reaches while scrolling.
            if (this.scaled && !scaled) {
                card = this.adapter.getCardView(this.viewPager.getCurrentItem());
                if (card != null) {
                    card.animate().scaleY(1.0F);
                    card.animate().scaleX(1.0F);
                }
            } else if (!this.scaled && scaled) {
                card = this.adapter.getCardView(this.viewPager.getCurrentItem());
                if (card != null) {
                    card.animate().scaleY(1.1F);
                    card.animate().scaleX(1.1F);
                }
            }
        }
        this.scaled = scaled;
    }

    public CardScaleListener(ViewPager viewPager, CardViewProvider adapter) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }
}

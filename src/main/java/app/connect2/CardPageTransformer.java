/*
 * While a ViewPager scrolls, grows the card that is gaining focus and shrinks the one losing it,
 * in both scale and elevation. The constructor registers it as the pager's page-change listener.
 * On each scroll callback it asks the ElevationCardSource for the two cards involved and for the
 * base elevation. lastOffset, kept between calls, tells which way the scroll is moving.
 */
package app.connect2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class CardPageTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
	/**
	 * The previous positionOffset, used only to detect scroll direction.
	 */
	public float lastOffset;
	/**
	 * Scaling is off by default, since nothing here sets it true; only elevation changes then.
	 */
	public boolean scaleEnabled;
	public final ViewPager viewPager;
	public final ElevationCardSource adapter;

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		float baseElevation = this.adapter.getBaseElevation();
		float realOffset;
		int realPosition;
		int nextPosition = position;
		// A shrinking offset means the pager is scrolling back towards the previous page.
		if (this.lastOffset > positionOffset) {
			// Scrolling back: the card at position+1 is leaving, and the realOffset trace runs
			// from 0 up to 1. For example, positionOffset 0.4 after 0.5 gives realOffset 0.6.
			realPosition = position + 1;
			realOffset = 1.0F - positionOffset;
		} else {
			realOffset = positionOffset;
			realPosition = position;
			nextPosition = position + 1;
		}

		// Both indices must be real pages, so the last page has no partner and is left unchanged.
		if (nextPosition <= this.adapter.getCount() - 1 && realPosition <= this.adapter.getCount() - 1) {
			CardView card;
			CardView currentCard = this.adapter.getCardView(realPosition);
			float scale;
			// A card is null until its fragment has built its view, so pages not yet created are
			// skipped.
			if (currentCard != null) {
				card = currentCard;
				if (this.scaleEnabled) {
					// Scale runs from 1.1 at realOffset 0 down to 1.0 at realOffset 1. For
					// example, 0.3 gives 1.07.
					scale = (float)((1.0F - realOffset) * 0.1D + 1.0D);
					card.setScaleX(scale);
					card.setScaleY(scale);
				}

				// Elevation runs from 8×base down to base. With realOffset 0.3 it is base +
				// 0.7×7×base, that is 5.9×base.
				card.setCardElevation(baseElevation + (1.0F - realOffset) * (baseElevation * (float)7));
			}

			CardView nextCard = this.adapter.getCardView(nextPosition);
			if (nextCard != null) {
				card = nextCard;
				if (this.scaleEnabled) {
					scale = (float)(realOffset * 0.1D + 1.0D);
					card.setScaleX(scale);
					card.setScaleY(scale);
				}

				card.setCardElevation(baseElevation + realOffset * (baseElevation * (float)7));
				// lastOffset is stored only on this branch, so it changes only when the next card
				// exists.
				this.lastOffset = positionOffset;
			}
		}

	}

	@Override
	public void onPageSelected(int p0) {
	}

	@Override
	public void onPageScrollStateChanged(int p0) {
	}

	@Override
	public void transformPage(View page, float position) {
		Intrinsics.checkParameterIsNotNull(page, "page");

	}

	/**
	 * The pager is expected to call onPageScrolled as soon as this is registered. The constructor
	 * registers before setting adapter, which is assigned on the next line.
	 */
	public CardPageTransformer(ViewPager viewPager, ElevationCardSource adapter) {
		Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");

		Intrinsics.checkParameterIsNotNull(adapter, "adapter");

		this.viewPager = viewPager;
		this.viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener)this);
		this.adapter = adapter;
	}
}

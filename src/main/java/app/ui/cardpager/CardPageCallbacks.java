/*
 * Lets one object serve ViewPager as both page-change listener and page transformer. The four
 * default methods forward each ViewPager callback, with its arguments unchanged, to the
 * short-named method an implementor supplies. An implementor writes only a, b, c and d, and
 * because the defaults cover the ViewPager methods, the object can be passed to either setter.
 */
package app.ui.cardpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager's callbacks under their names in ViewPager, handed on to a, b, c and d, the names the
 * card listeners (CardElevationListener, app.checkwork.cards.CardScaleListener) implement.
 */
public interface CardPageCallbacks extends ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** onPageScrollStateChanged */
    void b(int state);

    /** onPageSelected */
    void c(int position);

    /** transformPage */
    void d(View page, float position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }

    @Override
    default void onPageSelected(int position) {
        c(position);
    }

    @Override
    default void transformPage(View page, float position) {
        d(page, position);
    }
}

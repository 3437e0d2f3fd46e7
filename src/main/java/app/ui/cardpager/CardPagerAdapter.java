/*
 * Holds an ordered list of CodeInfoCardFragment instances and returns them by position through l
 * and getCount. It implements CardElevationSource, so CardElevationListener can fetch each
 * fragment's card view and the base elevation fixed at construction. The list starts empty and
 * callers fill the public field.
 */
package app.ui.cardpager;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import h.l.b.y;

import java.util.ArrayList;

import k.q.b.g_2;

public final class CardPagerAdapter extends y implements CardElevationSource {
    public final float baseElevation;
    public ArrayList<CodeInfoCardFragment> cardFragments;

    /**
     * Returns null when the fragment at i has no card view; an index outside the list throws
     * IndexOutOfBoundsException, so callers check the count first.
     */
    @Override
    public CardView cardAt(int i) {
        CardView cardView = ((CodeInfoCardFragment) this.cardFragments.get(i)).cardView;
        if (cardView == null) {
            return null;
        }
        return cardView;
    }

    @Override
    public float getBaseElevation() {
        return this.baseElevation;
    }

    @Override
    public Fragment l(int i) {
        Object obj = this.cardFragments.get(i);
        g_2.d(obj, "fragmentList[position]");
        return (CodeInfoCardFragment) obj;
    }

    @Override
    public int getCount() {
        return this.cardFragments.size();
    }

    public CardPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm, 1);
        g_2.e(fm, "fm");
        this.baseElevation = baseElevation;
        this.cardFragments = new ArrayList<>();
    }

    /**
     * Stores the object super.e returns at index i so cardAt reads that instance. An entry must
     * already exist there, or ArrayList.set throws, and a result that is not a
     * CodeInfoCardFragment fails the cast.
     */
    @Override
    public Object e(ViewGroup viewGroup, int i) {
        g_2.e(viewGroup, "container");
        Object instantiatedItem = super.e(viewGroup, i);
        g_2.d(instantiatedItem, "super.instantiateItem(container, position)");
        this.cardFragments.set(i, (CodeInfoCardFragment) instantiatedItem);
        return instantiatedItem;
    }
}

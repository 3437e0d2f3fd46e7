/*
 * Keeps an ordered list of DeviceCardFragment instances and serves them by position through l and
 * getCount. The same list backs CardElevationProvider, so CardScaleListener can reach each
 * fragment's card view and the fixed base elevation given at construction. The list starts empty
 * and is filled by callers through the public field.
 */
package app.checkwork.cards;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import h.l.b.y;

import java.util.ArrayList;

import k.q.b.g_2;

public final class CardFragmentPagerAdapter extends y implements CardElevationProvider {
    public final float baseElevation;
    public ArrayList<DeviceCardFragment> fragmentList;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm, 1);
        g_2.e(fm, "fm");
        this.baseElevation = baseElevation;
        this.fragmentList = new ArrayList<>();
    }

    @Override
    public float getBaseElevation() {
        return this.baseElevation;
    }

    /**
     * Returns the card of the fragment at i, or null while that fragment has no card view; an
     * index outside the list throws IndexOutOfBoundsException, which is why the listeners
     * bound-check first.
     */
    @Override
    public CardView cardAt(int i) {
        CardView cardView = this.fragmentList.get(i).cardView;
        if (cardView == null) {
            return null;
        }
        return cardView;
    }

    @Override
    public Fragment l(int i) {
        Object obj = this.fragmentList.get(i);
        g_2.d(obj, "fragmentList[position]");
        return (DeviceCardFragment) obj;
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    /**
     * Replaces the list entry at i with the object super.e returns, so cardAt and l read that same
     * instance afterwards. The list must already hold an entry at i, otherwise ArrayList.set
     * throws, and the object must be a DeviceCardFragment or the cast fails.
     */
    @Override
    public Object e(ViewGroup viewGroup, int i) {
        g_2.e(viewGroup, "container");
        Object instantiatedItem = super.e(viewGroup, i);
        g_2.d(instantiatedItem, "super.instantiateItem(container, position)");
        this.fragmentList.set(i, (DeviceCardFragment) instantiatedItem);
        return instantiatedItem;
    }
}

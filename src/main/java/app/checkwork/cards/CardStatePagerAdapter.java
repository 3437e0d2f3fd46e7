/*
 * Works like the other card adapters, but over AutoConnectFragment instances: an ordered list
 * served by position through l and getCount, plus the card views and fixed base elevation that
 * CardElevationProvider asks for. The list starts empty and is filled through the public field.
 */
package app.checkwork.cards;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import h.l.b.y;

import java.util.ArrayList;

import k.q.b.g_2;

public final class CardStatePagerAdapter extends y implements CardElevationProvider {
    public final float baseElevation;
    public ArrayList<AutoConnectFragment> cardFragments;

    /**
     * cardView is assigned in AutoConnectFragment.onCreateView, so this returns null for a
     * fragment whose view has not been created yet; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    @Override
    public CardView cardAt(int i) {
        CardView cardView = ((AutoConnectFragment) this.cardFragments.get(i)).cardView;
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
        return (AutoConnectFragment) obj;
    }

    @Override
    public int getCount() {
        return this.cardFragments.size();
    }

    public CardStatePagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm, 1);
        g_2.e(fm, "fm");
        this.baseElevation = baseElevation;
        this.cardFragments = new ArrayList<>();
    }

    /**
     * Overwrites the entry at i with the object from super.e so later cardAt calls see its
     * cardView; an entry must already exist at i, and the result must be an AutoConnectFragment or
     * the cast throws ClassCastException.
     */
    @Override
    public Object e(ViewGroup viewGroup, int i) {
        g_2.e(viewGroup, "container");
        Object instantiatedItem = super.e(viewGroup, i);
        g_2.d(instantiatedItem, "super.instantiateItem(container, position)");
        this.cardFragments.set(i, (AutoConnectFragment) instantiatedItem);
        return instantiatedItem;
    }
}

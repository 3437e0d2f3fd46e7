/*
 * Pager adapter whose pages are write-file card fragments held in one list. Through
 * CardViewProvider it exposes each page's CardView and a shared base elevation to the card scale
 * listener. Callers fill cardFragments before the pager asks for items; getItem, getCount and
 * getCardView all read that list by position.
 */
package app.connect.cards;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import h.l.b.y;

import java.util.ArrayList;

public final class CardPagerAdapter extends y implements CardViewProvider {
    public final float baseElevation;
    public ArrayList<WriteFileCardFragment> cardFragments;

    @Override
    public Fragment getItem(int position) {
        Object fragment = this.cardFragments.get(position);
        return (WriteFileCardFragment)fragment;
    }

    @Override
    public CardView getCardView(int position) {
        CardView cardView = this.cardFragments.get(position).cardView;
        // Null when the fragment has not built its card view yet; callers then skip styling that
        // card.
        return cardView == null ? null : cardView;
    }
    @Override
    public int getCount() {
        return this.cardFragments.size();
    }
    @Override
    public float getBaseElevation() {
        return this.baseElevation;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // keep the instance the pager actually uses, which may be a restored one
        ArrayList<WriteFileCardFragment> fragments = this.cardFragments;
        fragments.set(position, (WriteFileCardFragment) item);
        return item;
    }
    public CardPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm, 1);
        this.baseElevation = baseElevation;
        this.cardFragments = new ArrayList<>();
    }
}

/*
 * Stand-in: the obfuscated name under which the decompiled card pagers extend androidx's
 * FragmentStatePagerAdapter; l hands on from getItem and e from instantiateItem, so a pager may
 * override either name.
 */
package h.l.b;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class y extends FragmentStatePagerAdapter {
    protected y(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return l(position);
    }

    /** getItem: a pager that does not override getItem overrides this. */
    public Fragment l(int position) {
        // The library's getItem is abstract, but here a pager that overrides neither getItem nor l
        // fails only at run time.
        throw new AbstractMethodError("getItem");
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return e(container, position);
    }

    /** instantiateItem */
    public Object e(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}

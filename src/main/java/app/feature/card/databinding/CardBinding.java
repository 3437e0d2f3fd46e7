/*
 * Data binding for a card layout: a static table maps four view ids to slots in the bindings
 * array, and the constructor casts those slots into views for the base class. Its own logic only
 * tracks a dirty flag under a lock on the instance. The constructor ends by calling u(), which
 * sets the flag to 2 and then calls B(). o() clears the flag without touching any view, so nothing
 * in this class writes data to the card.
 */
package app.feature.card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import h.k.e_2;

public class CardBinding extends CardBindingBase {
    /**
     * Slot numbers 1 to 4 here match the indexes cast in the private constructor; slot 0 is the
     * root layout.
     */
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cardView, 1);
        sparseIntArray.put(R.id.versionNeva, 2);
        sparseIntArray.put(R.id.versionNumber, 3);
        sparseIntArray.put(R.id.hashCode, 4);
    }

    public CardBinding(e_2 bindingComponent, View view) {
        // Five slots cover the root at index 0 plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private CardBinding(e_2 bindingComponent, View view, Object[] bindings) {
        // The base parameters run card, hash text, version label, version number, so the indexes
        // go 1, 4, 2, 3 rather than in table order.
        super(bindingComponent, view, 0, (CardView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        u();
    }

    @Override
    public void o() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean t() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 and the 2 set by u().
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void u() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        B();
    }

    @Override
    public boolean y(int fieldId, Object object, int fieldChange) {
        // Returns false for every field, so no change ever marks the binding dirty.
        return false;
    }
}

/*
 * Binds a progress layout: a LinearLayout root holding a title text, a value text and four
 * progress bars, next to a card and a detail text. Each of eight observable field ids sets one bit
 * in mDirtyFlags on change, and invalidateAll sets bit 512. executeBindings reads and clears the
 * flags under a lock, then for each matching field unregisters it and applies a fixed value: null
 * text passed to f_2.H, visibility 0 (View.VISIBLE) or progress 0.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class ProgressBinding extends ProgressResultBinding{

    /**
     * Views placed by id: the card goes to slot 7 and ilitializeText to slot 8.
     */
    public static final SparseIntArray sViewsWithIds;

    public ProgressBinding(DataBindingComponent bindingComponent, View view){
        // 9 is the slot count: the root at 0, the text and progress views at 1 to 6, and the two
        // id-mapped views at 7 and 8.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 9, null, ProgressBinding.sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings){
        // 8 is the number of observable field ids, 0 to 7, handled by onFieldChange. Slot order
        // differs from parameter order: titleText is slot 1, valueText 3, progressOne 5,
        // progressTwo 6, progressThree 2 and progressFour 4.
        super(bindingComponent, view, 8,
            (CardView)bindings[7],
            (TextView)bindings[8],
            (TextView)bindings[1],
            (TextView)bindings[3],
            (ProgressBar)bindings[5],
            (ProgressBar)bindings[6],
            (ProgressBar)bindings[2],
            (ProgressBar)bindings[4]);

        mDirtyFlags = -1;
        titleText.setTag((Object)null);
        valueText.setTag((Object)null);
        progressOne.setTag((Object)null);
        progressTwo.setTag((Object)null);

        root = (LinearLayout)bindings[0];
        root.setTag(null);
        progressThree.setTag(null);
        progressFour.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 with 512, the full refresh bit, and schedules the first
        // pass.
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int changeType){
        boolean returnValue;

        // Field id n sets bit 1 << n, from 1 for id 0 up to 128 for id 7; a change type other than
        // 0, or an id outside 0 to 7, marks nothing and returns false.
        switch(localFieldId){
            case 0:
                returnValue = true;
                ObservableField value = (ObservableField) observable;
                if (changeType == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                } else {
                    returnValue = false;
                }
                return returnValue;

            case 1:
                returnValue = true;
                ObservableInt progress1 = (ObservableInt) observable;
                if (changeType == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                } else {
                    returnValue = false;
                }
                return returnValue;

            case 2:
                returnValue = true;
                ObservableInt progress2 = (ObservableInt) observable;
                if (changeType == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else {
                    returnValue = false;
                }
                return returnValue;

            case 3:
                returnValue = true;
                progress1 = (ObservableInt) observable;
                if (changeType == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                } else {
                    returnValue = false;
                }
                return returnValue;

            case 4:
                returnValue = true;
                progress1 = (ObservableInt) observable;
                if (changeType == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                } else {
                    returnValue = false;
                }
                return returnValue;

            case 5:
                returnValue = true;
                value = (ObservableField) observable;
                if (changeType == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                } else {
                    returnValue = false;
                }
                return returnValue;

            case 6:
                returnValue = true;
                progress1 = (ObservableInt) observable;
                if (changeType == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                } else {
                    returnValue = false;
                }
                return returnValue;

            case 7:
                returnValue = true;
                progress1 = (ObservableInt) observable;
                if (changeType == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                } else {
                    returnValue = false;
                }
                return returnValue;
        }

        return false;
    }

    @Override
    public void executeBindings(){
        long flags;
        synchronized(this){
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Each mask joins one field bit with 256 and the full refresh bit 512; for example 770 is
        // 512 + 256 + 2, where 2 is the bit of field 1.
        if ((flags & 1023) != 0){
            if ((flags & 769) != 0){ unregisterFrom(0); }
            if ((flags & 770) != 0){ unregisterFrom(1); }
            if ((flags & 772) != 0){ unregisterFrom(2); }
            if ((flags & 776) != 0){ unregisterFrom(3); }
            if ((flags & 784) != 0){ unregisterFrom(4); }
            if ((flags & 800) != 0){ unregisterFrom(5); }
            if ((flags & 832) != 0){ unregisterFrom(6); }
            if ((flags & 896) != 0){ unregisterFrom(7); }
        }

        // Fields pair with views this way: 5 with the title text, 0 with the value text, 1 and 7
        // with the visibility of progressOne and progressTwo, 6 and 4 with progressThree's
        // progress and visibility, and 2 and 3 with progressFour's progress and visibility.
        if ((flags & 800) != 0){
            h.h.b.f_2.H(this.titleText, (String)null);
        }
        if ((flags & 769) != 0){
            h.h.b.f_2.H(this.valueText, (String)null);
        }
        if ((flags & 770) != 0){
            this.progressOne.setVisibility(0);
        }
        if ((flags & 896) != 0){
            this.progressTwo.setVisibility(0);
        }
        // Example: a change on field 6 sets bit 64, and 64 & 832 is nonzero while every other mask
        // gives zero, so only field 6 is unregistered and only progressThree's progress is reset
        // to 0.
        if ((flags & 832) != 0){
            this.progressThree.setProgress(0);
        }
        if ((flags & 784) != 0){
            this.progressThree.setVisibility(0);
        }
        if ((flags & 772) != 0){
            this.progressFour.setProgress(0);
        }
        if ((flags & 776) != 0){
            this.progressFour.setVisibility(0);
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized(this){
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // After a full refresh flags is 512, which matches every mask in executeBindings, so
            // all eight fields are unregistered and every view gets its fixed value.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }


    public final LinearLayout root;
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.ilitializeText, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }
}

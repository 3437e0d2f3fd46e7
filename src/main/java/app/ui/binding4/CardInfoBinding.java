/*
 * Binds one text value to the TextView of a card. setText stores the value and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings reads and clears the flags under a lock and passes the
 * text view and text to f_2.H when either bit is set.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import androidx.databinding.DataBindingComponent;

public class CardInfoBinding extends InfoTextBinding{

    public long mDirtyFlags;

    public CardInfoBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings){
        super(bindingComponent, view, 0, (TextView)bindings[1]);
        this.mDirtyFlags = -1;

        this.cardView = (CardView)bindings[0];
        this.cardView.setTag((Object)null);
        this.textView.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 with 2 and schedules the first pass.
        invalidateAll();
    }


    @Override
    public void setText(String value){
        text = value;
        synchronized(this){
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so the change is not lost between that read and clear.
            mDirtyFlags |= 1;
        }
        // 14 is the same variable id that setVariable routes to setText.
        notifyPropertyChanged(14);
        requestRebind();
    }


    @Override
    public void executeBindings(){
        long flags;
        synchronized(this){
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.text;
        // Example: after setText alone flags is 1, and 1 & 3 is nonzero, so the call runs; a fresh
        // binding with flags 2 runs it too.
        if ((flags & 3) != 0){
            h.h.b.f_2.H(this.textView, str);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2){
        // No observable fields are registered, so there is nothing to mark.
        return false;
    }


    public final CardView cardView;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 14) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}

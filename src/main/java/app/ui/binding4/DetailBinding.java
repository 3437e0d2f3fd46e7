/*
 * Binds a detail layout: a ConstraintLayout root with two included layouts, an information view
 * and a result view, plus a guideline. Field changes and invalidateAll set bits in mDirtyFlags.
 * executeBindings reads and clears those bits under a lock, unregisters the matching fields,
 * passes null texts down to the included bindings and then runs them.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class DetailBinding extends BaseDetailBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    public DetailBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 4, DetailBinding.sIncludes, DetailBinding.sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings){
        // 5 is the number of observable field ids, 0 to 4, that onFieldChange handles; slots 1 to
        // 3 hold the information binding, the result binding and the guideline.
        super(bindingComponent, view, 5,
            (InfoTextBinding)bindings[1],
            (TextBaseBinding)bindings[2],
            (Guideline)bindings[3]);
        this.mDirtyFlags = -1;

        ViewDataBinding inf = this.informationBinding;
        // Each include that is present is registered as contained in this binding; a missing one
        // is skipped.
        if (inf != null){
            setContainedBinding(inf);
        }
        ViewDataBinding res = this.resultBinding;
        if (res != null){
            setContainedBinding(res);
        }

        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings(){
        long flags;
        synchronized(this){
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 64 comes from invalidateAll and is part of every mask below, so a full refresh
        // unregisters fields 1, 2 and 4 and sets all three texts to null.
        if ((flags & 118) != 0){
            if ((flags & 98) != 0){ unregisterFrom(1); }
            if ((flags & 100) != 0){ unregisterFrom(2); }
            if ((flags & 112) != 0){ unregisterFrom(4); }
        }

        // Example: a change on field 2 sets bit 4; 4 & 100 is nonzero while 4 & 98 and 4 & 112 are
        // zero, so only the information text is reset.
        if ((flags & 100) != 0){
            this.informationBinding.setText(null);
        }
        if ((flags & 98) != 0) {
            this.resultBinding.setFirstText(null);
        }
        if ((flags & 112) != 0){
            this.resultBinding.setSecondText(null);
        }

        // The children run after receiving their new text, so those changes reach their views in
        // this same pass.
        executeBindingsOn(informationBinding);
        executeBindingsOn(resultBinding);
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized(this){
            if (this.mDirtyFlags != 0){
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // runs them too.
        if (informationBinding.hasPendingBindings()){
            return true;
        }
        if (resultBinding.hasPendingBindings()){
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            this.mDirtyFlags = 64;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views.
        informationBinding.invalidateAll();
        resultBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2){

        boolean returnValue = false;
        // Field id n sets bit 1 << n, from 1 for id 0 up to 16 for id 4; only change type 0 marks
        // the binding and returns true.
        if (i == 0) {
            TextBaseBinding result = (TextBaseBinding)obj;
            if (i2 == 0) {
                synchronized(this){
                    this.mDirtyFlags |= 1;
                    returnValue = true;
                }
            }
        }

        else if (i == 1){
            ObservableField field = (ObservableField)obj;
            if (i2 == 0){
                synchronized(this){
                    this.mDirtyFlags |= 2;
                    returnValue = true;
                }
            }
        }

        else if (i == 2){
            ObservableField field = (ObservableField)obj;
            if (i2 == 0){
                synchronized(this){
                    this.mDirtyFlags |= 4;
                    returnValue = true;
                }
            }
        }

        else if (i == 3){
            InfoTextBinding information = (InfoTextBinding)obj;
            if (i2 == 0){
                synchronized(this){
                    this.mDirtyFlags |= 8;
                    returnValue = true;
                }
            }
        }

        else if (i == 4){
            ObservableField field = (ObservableField)obj;
            if (i2 == 0){
                synchronized(this){
                    this.mDirtyFlags |= 16;
                    returnValue = true;
                }
            }
        }

        return returnValue;
    }


    public final ConstraintLayout container;
    public long mDirtyFlags;

    static{
        // The layouts included by the root at slot 0 bind into slots 1 and 2, and the guideline,
        // found by id, goes into slot 3, matching the casts in the constructor.
        sIncludes.setIncludes(0,
            new String[]{"calibration_information_view", "result_view"},
            new int[]{1, 2},
            new int[]{R.layout.calibration_information_view, R.layout.result_view});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }
}

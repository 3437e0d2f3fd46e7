/*
 * Binds an edit form row to a FormViewModel. The model's nameField becomes the edit text's hint,
 * while its commentField value and message are passed with the edit text and label to f_2.H; typed
 * text flows back into commentField. setEditModel, invalidateAll and changes on the two observed
 * fields set bits in mDirtyFlags, which executeBindings reads and clears to choose what to
 * refresh.
 */
package app.ui.binding4;

import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.firmware.update.FormViewModel;

import com.zendezo.serviceneva.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditFieldBinding extends EditTextBinding{

    /**
     * Bits: 1 means commentField changed, 2 means nameField changed, 4 means a new model and 8
     * means a full refresh.
     */
    public long mDirtyFlags;
    public InverseBindingListener textChangeListener;

    public EditFieldBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private EditFieldBinding(DataBindingComponent bindingComponent, View view, Object[] bindings){
        // 2 is the number of observed fields: id 0 is commentField and id 1 is nameField, as
        // registered in executeBindings.
        super(bindingComponent, view, 2,
            (EditText)bindings[2],
            (TextView)bindings[1]);

        // Two-way binding of the text: what is typed goes back into the model's comment field.
        this.textChangeListener = new InverseBindingListener(){
            @Override
            public void onChange(){
                String text = TextViewBindingAdapter.getTextString(editText);
                FormViewModel model = editModel;
                // A null model, or a model without a commentField, drops the typed text.
                if (model != null && model.commentField != null){
                    model.commentField.set(text);
                }
            }
        };
        this.mDirtyFlags = -1;
        this.editText.setTag((Object)null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag((Object)null);
        this.labelText.setTag((Object)null);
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

        FormViewModel model = this.editModel;
        String message = null;
        String commentText = null;
        String nameText = null;

        // Each mask joins one bit with 4 and 8: the message uses 12, the comment 13 and the name
        // 14, so a new model or a full refresh rereads all three while a field change rereads only
        // its own value.
        if ((flags & 15) != 0){
            if ((flags & 12) != 0){
                if (model != null){
                    message = model.message;
                }
            }
            if ((flags & 13) != 0){
                ObservableField field = null;
                if (model != null){
                    field = model.commentField;
                }
                // Registering on each reread lets the observation follow the model, moving to the
                // new model's commentField when the model is replaced.
                updateRegistration(0, field);
                if (field != null){
                    commentText = (String)field.get();
                }
            }
            if ((flags & 14) != 0){
                ObservableField name = null;
                if (model != null){
                    name = model.nameField;
                }
                updateRegistration(1, name);
                if (name != null){
                    nameText = (String)name.get();
                }
            }
        }

        if ((flags & 14) != 0){
            this.editText.setHint(nameText);
        }
        if ((flags & 13) != 0){
            // Example: typing writes commentField, its change sets bit 1, and 1 & 13 is nonzero,
            // so only this call runs; the label and hint, with masks 12 and 14, are left alone.
            h.h.b.f_2.H(this.editText, commentText);
        }

        // The watcher is attached only when bit 8 is set, not on model or field changes.
        if ((flags & 8) != 0){
            EditText text = this.editText;
            TextViewBindingAdapter.setTextWatcher(text, null, null, null, this.textChangeListener);
        }

        if ((flags & 12) != 0){
            h.h.b.f_2.H(this.labelText, message);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2){
        boolean zone = false;
        // Only ids 0 and 1 are observed; any other id, or a change type other than 0, returns
        // false and marks nothing.
        if (i != 0){
            if (i != 1){
                return false;
            }

            ObservableField nameField = (ObservableField)obj;
            if (i2 == 0){
                synchronized(this){
                    this.mDirtyFlags |= 2;
                    zone = true;
                }
            }
            return zone;
        }

        ObservableField commentField = (ObservableField)obj;
        if (i2 == 0){
            synchronized(this){
                this.mDirtyFlags |= 1;
                zone = true;
            }
        }
        return zone;
    }

    @Override
    public void setEditModel(FormViewModel model){
        this.editModel = model;
        synchronized(this){
            this.mDirtyFlags |= 4;
        }
        // 17 is the same id that setVariable routes to setEditModel.
        notifyPropertyChanged(17);
        requestRebind();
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }


    public final ConstraintLayout root;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            setEditModel((FormViewModel) variable);
            return true;
        }
        return false;
    }
}

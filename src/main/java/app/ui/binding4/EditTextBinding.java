/*
 * Base binding for a labelled edit field fed by a FormViewModel; subclasses store editModel and
 * refresh the views when setEditModel is called.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.firmware.update.FormViewModel;

public abstract class EditTextBinding extends ViewDataBinding{

    public EditTextBinding(Object obj, View view, int i, EditText editText, TextView labelText){
        super(obj, view, i);
        this.editText = editText;
        this.labelText = labelText;
    }

    public abstract void setEditModel(FormViewModel model);

    public final EditText editText;
    public FormViewModel editModel;
    public final TextView labelText;
}

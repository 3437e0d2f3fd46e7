/*
 * Abstract binding base that receives the toolbar and a text view but stores neither, and requires
 * subclasses to provide setModel for a StubViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.StubViewModel;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    public ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView2, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(StubViewModel model);

}

/*
 * Base binding for a single TextView showing a string; subclasses keep the value in text and
 * decide how setText triggers a rebind.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoTextBinding extends ViewDataBinding{

    public InfoTextBinding(Object obj, View view, int i, TextView textView){
        super(obj, view, i);
        this.textView = textView;
    }
    public abstract void setText(String value);


    public String text;
    public final TextView textView;
}

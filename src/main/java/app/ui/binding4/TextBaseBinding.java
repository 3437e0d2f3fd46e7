/*
 * Abstract binding base for a title and value text view pair; subclasses implement the two
 * setters, which store text in the public fields firstText and secondText for the next binding
 * pass.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView valueView;

    public TextBaseBinding(Object bindingComponent, View root, int localFieldsCount,
                           TextView titleView, TextView valueView) {
        super(bindingComponent, root, localFieldsCount);

        this.titleView = titleView;
        this.valueView = valueView;

    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public String firstText;

    public String secondText;
}

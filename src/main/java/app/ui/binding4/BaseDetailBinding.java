/*
 * Base binding for a detail layout holding two included bindings, an information text and a result
 * text, which subclasses drive.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding{

    /**
     * The guideline argument is accepted but not kept in any field.
     */
    public BaseDetailBinding(Object obj, View view, int i, InfoTextBinding informationBinding,
            TextBaseBinding resultBinding, Guideline guideline){
        super(obj, view, i);
        this.informationBinding = informationBinding;
        this.resultBinding = resultBinding;
    }


    public final InfoTextBinding informationBinding;
    public final TextBaseBinding resultBinding;
}

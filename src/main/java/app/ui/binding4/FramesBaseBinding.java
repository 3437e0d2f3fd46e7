/*
 * Abstract ViewDataBinding base for a layout with two frame containers; its constructor forwards
 * the binding component, root and observable-slot count.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FramesBaseBinding extends ViewDataBinding {

    public FramesBaseBinding(Object bindingComponent, View root, int localFieldsCount,
                             FrameLayout identificationContainer, FrameLayout workContainer) {
        super(bindingComponent, root, localFieldsCount);
    }
}

/*
 * Abstract binding for a layout with one button. It holds that button and a ConfigViewModel, and
 * leaves it to subclasses what setButton does with the view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.screen.ConfigViewModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {
  public final Button button;

  public ConfigViewModel mViewModel;

  public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setButton(ConfigViewModel viewModel);
}

/*
 * Abstract binding for a radio group of user types, holding the SelectionViewModel installed by
 * setRadio. The four RadioButton arguments are received by the constructor but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.screen.SelectionViewModel;

public abstract class RadioBaseBinding extends ViewDataBinding {
  public SelectionViewModel mViewModel;

  public RadioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton metrologSpbType, RadioButton metrologType, RadioButton serviceType,
      RadioButton userType) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRadio(SelectionViewModel viewModel);
}

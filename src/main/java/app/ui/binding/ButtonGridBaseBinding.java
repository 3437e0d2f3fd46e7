/*
 * Abstract binding for a PIN keypad: six indicator dots, ten digit buttons and a backspace button,
 * plus the PinViewModel that setKeypad installs. The constructor stores each view it receives in a
 * final field; the guideline argument is accepted but not kept. Subclasses supply the click wiring
 * and the dot colouring.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.screen.PinViewModel;

public abstract class ButtonGridBaseBinding extends ViewDataBinding {
  /**
   * dot1 to dot6 are ordered by entry; the subclass colours dot N once at least N digits are held.
   */
  public final ImageView dot1;

  public final ImageView dot2;

  public final ImageView dot3;

  public final ImageView dot4;

  public final ImageView dot5;

  public final ImageView dot6;

  public final ImageButton backspace;

  public final Button digit0;

  public final Button digit1;

  public final Button digit2;

  public final Button digit3;

  public final Button digit4;

  public final Button digit5;

  public final Button digit6;

  public final Button digit7;

  public final Button digit8;

  public final Button digit9;

  /**
   * The subclass reads this field at tap time, so it may still be null until setKeypad runs.
   */
  public PinViewModel mViewModel;

  public ButtonGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dot1, ImageView dot2, ImageView dot3, ImageView dot4, ImageView dot5,
      ImageView dot6, ImageButton backspace, Guideline guideline, Button digit0, Button digit1,
      Button digit2, Button digit3, Button digit4, Button digit5, Button digit6, Button digit7,
      Button digit8, Button digit9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.backspace = backspace;
    this.digit0 = digit0;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.digit7 = digit7;
    this.digit8 = digit8;
    this.digit9 = digit9;
  }

  public abstract void setKeypad(PinViewModel viewModel);
}

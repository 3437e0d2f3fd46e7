/*
 * Drives a six-digit PIN keypad. Eleven PositionClickListener instances route taps to onItemClick,
 * which appends the tapped digit's symbol string to PinViewModel.digits or, for backspace, drops
 * the last entry. executeBindings observes that list, so every change marks the binding dirty and
 * a later pass recolours the six dots, lighting dot N once the list holds at least N entries.
 * Three dirty bits drive the work: 0x1 for list changes, 0x2 for a new view model and 0x4 for a
 * full invalidation, which is also the only bit that wires the click listeners. Flags are read and
 * written under the binding's own lock.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.ui.click.PositionClickListener;
import app.viewmodel.screen.PinViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

public class ButtonGridBinding extends ButtonGridBaseBinding implements PositionClickListener.ClickCallback {

  /**
   * Positions 1 to 9 map to digit buttons 1 to 9, 10 maps to digit0 and 11 to backspace, matching
   * the listeners built in the constructor; any other position does nothing. The symbol text is
   * read from the clicked button's resources on each tap, and every case does nothing when no view
   * model is set.
   */
  @Override
  public final void onItemClick(int position, View view) {
    switch(position) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null check drops a tap that arrives before setKeypad instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit1.getResources().getString(R.string.symbol_1))
          viewModel.addDigit(digit1.getResources().getString(R.string.symbol_1));
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit2.getResources().getString(R.string.symbol_2))
          viewModel.addDigit(digit2.getResources().getString(R.string.symbol_2));
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit3.getResources().getString(R.string.symbol_3))
          viewModel.addDigit(digit3.getResources().getString(R.string.symbol_3));
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit4.getResources().getString(R.string.symbol_4))
          viewModel.addDigit(digit4.getResources().getString(R.string.symbol_4));
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit5.getResources().getString(R.string.symbol_5))
          viewModel.addDigit(digit5.getResources().getString(R.string.symbol_5));
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit6.getResources().getString(R.string.symbol_6))
          viewModel.addDigit(digit6.getResources().getString(R.string.symbol_6));
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit7.getResources().getString(R.string.symbol_7))
          viewModel.addDigit(digit7.getResources().getString(R.string.symbol_7));
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit8.getResources().getString(R.string.symbol_8))
          viewModel.addDigit(digit8.getResources().getString(R.string.symbol_8));
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit9.getResources().getString(R.string.symbol_9))
          viewModel.addDigit(digit9.getResources().getString(R.string.symbol_9));
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.addDigit(digit0.getResources().getString(R.string.symbol_0))
          viewModel.addDigit(digit0.getResources().getString(R.string.symbol_0));
        }
        break;
      }
      // Backspace trims one entry from the end of the list; an empty list is left alone, so
      // pressing it again at empty has no effect.
      case 11: {
        // localize variables for thread safety
        // viewModel
        PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // !viewModel.digits.isEmpty()
        boolean viewModelDigitsIsEmpty = false;
        // viewModel.digits
        ObservableArrayList<String> viewModelDigits = null;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModelDigits = viewModel.digits;

          viewModelDigitsIsEmpty = viewModelDigits.isEmpty();
          // isEmpty is inverted in place, so the variable now means "has at least one digit".
          // Example: digits ["4","7"] gives true, and the removal leaves ["4"].
          viewModelDigitsIsEmpty = !viewModelDigitsIsEmpty;
          if (viewModelDigitsIsEmpty) {
            // remove the last entered digit
            viewModelDigits.remove(viewModelDigits.size() - 1);
          }
        }
        break;
      }
    }
  }
  /**
   * Views with no binding expression are found by id; the guideline lands at index 18 of the
   * mapped array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    // Static and shared by every instance; it is filled once when the class loads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 18);
  }
  public final ConstraintLayout root;
  // listeners
  public final android.view.View.OnClickListener mCallback11;
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback9;
  public final android.view.View.OnClickListener mCallback5;
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback8;
  public final android.view.View.OnClickListener mCallback4;
  public final android.view.View.OnClickListener mCallback10;
  public final android.view.View.OnClickListener mCallback7;
  public final android.view.View.OnClickListener mCallback3;

  public ButtonGridBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 19 slots: index 0 is the root, 1 to 6 the dots, 7 to 15 digits 1 to 9, 16
    // digit0, 17 backspace and 18 the guideline.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  // the views are mapped once and handed to the super constructor
  private ButtonGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observable slot, used at index 0 for the digits list.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageButton) bindings[17]
        , (Guideline) bindings[18]
        , (Button) bindings[16]
        , (Button) bindings[7]
        , (Button) bindings[8]
        , (Button) bindings[9]
        , (Button) bindings[10]
        , (Button) bindings[11]
        , (Button) bindings[12]
        , (Button) bindings[13]
        , (Button) bindings[14]
        , (Button) bindings[15]
    );
    this.dot1.setTag(null);
    this.dot2.setTag(null);
    this.dot3.setTag(null);
    this.dot4.setTag(null);
    this.dot5.setTag(null);
    this.dot6.setTag(null);
    this.backspace.setTag(null);
    // The root layout is not a base-class field, so it is kept here.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.digit0.setTag(null);
    this.digit1.setTag(null);
    this.digit2.setTag(null);
    this.digit3.setTag(null);
    this.digit4.setTag(null);
    this.digit5.setTag(null);
    this.digit6.setTag(null);
    this.digit7.setTag(null);
    this.digit8.setTag(null);
    this.digit9.setTag(null);
    // Tagging the root with this instance under R.id.dataBinding lets the root view be mapped back
    // to its binding.
    root.setTag(R.id.dataBinding, this);
    // Each listener carries the position that onItemClick switches on. These numbers must stay in
    // step with the cases there and with the button each listener is attached to in
    // executeBindings.
    this.mCallback11 = new PositionClickListener(this, 11);
    this.mCallback6 = new PositionClickListener(this, 6);
    this.mCallback2 = new PositionClickListener(this, 2);
    this.mCallback9 = new PositionClickListener(this, 9);
    this.mCallback5 = new PositionClickListener(this, 5);
    this.mCallback1 = new PositionClickListener(this, 1);
    this.mCallback8 = new PositionClickListener(this, 8);
    this.mCallback4 = new PositionClickListener(this, 4);
    this.mCallback10 = new PositionClickListener(this, 10);
    this.mCallback7 = new PositionClickListener(this, 7);
    this.mCallback3 = new PositionClickListener(this, 3);
    // This runs last so that every listener exists before the first bind attaches them. It also
    // replaces the all-ones initial flag value with 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // After this assignment only bit 0x4 is set, but every 0x7 check in executeBindings includes
      // it, so the dots are recomputed and the listeners are attached again.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any dirty bit remains, that is, until executeBindings has taken and
    // cleared the bits.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setKeypad(PinViewModel Keypad) {
    // The view model is stored before the flag is raised, so the rebind pass requested below reads
    // the new one.
    this.mViewModel = Keypad;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 17 is the same variable id that setVariable accepts.
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the digits list registered in executeBindings; no other slot is registered
    // here, so other ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDigits((ObservableArrayList) object, fieldId);
    }
    return false;
  }
  /**
   * Any change to the list arrives here with field id 0 and raises bit 0x1; returning true tells
   * the runtime that a rebind is needed.
   */
  private boolean onChangeViewModelDigits(ObservableArrayList digits, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a bit raised by another thread during this
    // pass is kept for the next one rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once, so the whole pass works on one view model even if setKeypad runs
    // meanwhile.
    PinViewModel viewModel = mViewModel;
    ObservableArrayList<String> viewModelDigits1 = null;
    // These defaults apply when there is no list: size 0 and every comparison false.
    int viewModelDigits1Size = 0;
    boolean viewModelDigits1SizeJavaLangInt1 = false;
    boolean viewModelDigits1SizeJavaLangInt2 = false;
    boolean viewModelDigits1SizeJavaLangInt3 = false;
    boolean viewModelDigits1SizeJavaLangInt0 = false;
    boolean viewModelDigits1SizeJavaLangInt4 = false;
    boolean viewModelDigits1SizeJavaLangInt5 = false;
    int dot2Tint = 0;
    int dot3Tint = 0;
    int dot4Tint = 0;
    int dot1Tint = 0;
    int dot5Tint = 0;
    int dot6Tint = 0;

    // Any of the three bits means the dot colours are recomputed from the current list size. Dot N
    // gets primaryColor when size > N-1 and secondaryLightColor otherwise. Example: with three
    // digits, dots 1 to 3 are primaryColor and dots 4 to 6 are secondaryLightColor.
    if ((dirtyFlags & 0x7L) != 0) {



        // read viewModel.digits
        viewModelDigits1 = ((viewModel != null) ? viewModel.digits : null);

        // Registers the list in local slot 0, replacing any list watched before; passing null when
        // there is no view model stops the watching.
        updateRegistration(0, viewModelDigits1);


        // Without a list the size stays 0, so all six dots take secondaryLightColor.
        if (viewModelDigits1 != null) {
            // read viewModel.digits.size()
            viewModelDigits1Size = viewModelDigits1.size();
        }


        // read viewModel.digits.size() > 1
        viewModelDigits1SizeJavaLangInt1 = (viewModelDigits1Size) > (1);
        // read viewModel.digits.size() > 2
        viewModelDigits1SizeJavaLangInt2 = (viewModelDigits1Size) > (2);
        // read viewModel.digits.size() > 3
        viewModelDigits1SizeJavaLangInt3 = (viewModelDigits1Size) > (3);
        // read viewModel.digits.size() > 0
        viewModelDigits1SizeJavaLangInt0 = (viewModelDigits1Size) > (0);
        // read viewModel.digits.size() > 4
        viewModelDigits1SizeJavaLangInt4 = (viewModelDigits1Size) > (4);
        // read viewModel.digits.size() > 5
        viewModelDigits1SizeJavaLangInt5 = (viewModelDigits1Size) > (5);
        // These bits only record, in the local copy, which side of each comparison was taken,
        // following the flag mapping below.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDigits1SizeJavaLangInt1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDigits1SizeJavaLangInt2) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDigits1SizeJavaLangInt3) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDigits1SizeJavaLangInt0) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDigits1SizeJavaLangInt4) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDigits1SizeJavaLangInt5) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read viewModel.digits.size() > 1 ? R.color.primaryColor : R.color.secondaryLightColor
        dot2Tint = ((viewModelDigits1SizeJavaLangInt1) ? (getColorFromResource(this.dot2, R.color.primaryColor)) : (getColorFromResource(this.dot2, R.color.secondaryLightColor)));
        // read viewModel.digits.size() > 2 ? R.color.primaryColor : R.color.secondaryLightColor
        dot3Tint = ((viewModelDigits1SizeJavaLangInt2) ? (getColorFromResource(this.dot3, R.color.primaryColor)) : (getColorFromResource(this.dot3, R.color.secondaryLightColor)));
        // read viewModel.digits.size() > 3 ? R.color.primaryColor : R.color.secondaryLightColor
        dot4Tint = ((viewModelDigits1SizeJavaLangInt3) ? (getColorFromResource(this.dot4, R.color.primaryColor)) : (getColorFromResource(this.dot4, R.color.secondaryLightColor)));
        // read viewModel.digits.size() > 0 ? R.color.primaryColor : R.color.secondaryLightColor
        dot1Tint = ((viewModelDigits1SizeJavaLangInt0) ? (getColorFromResource(this.dot1, R.color.primaryColor)) : (getColorFromResource(this.dot1, R.color.secondaryLightColor)));
        // read viewModel.digits.size() > 4 ? R.color.primaryColor : R.color.secondaryLightColor
        dot5Tint = ((viewModelDigits1SizeJavaLangInt4) ? (getColorFromResource(this.dot5, R.color.primaryColor)) : (getColorFromResource(this.dot5, R.color.secondaryLightColor)));
        // read viewModel.digits.size() > 5 ? R.color.primaryColor : R.color.secondaryLightColor
        dot6Tint = ((viewModelDigits1SizeJavaLangInt5) ? (getColorFromResource(this.dot6, R.color.primaryColor)) : (getColorFromResource(this.dot6, R.color.secondaryLightColor)));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // setImageTintList exists from API 21, so on older devices the dots are not tinted here.
        if (getBuildSdkInt() >= 21) {
                this.dot2.setImageTintList(ColorStateList.valueOf(dot2Tint));
                this.dot3.setImageTintList(ColorStateList.valueOf(dot3Tint));
                this.dot4.setImageTintList(ColorStateList.valueOf(dot4Tint));
                this.dot1.setImageTintList(ColorStateList.valueOf(dot1Tint));
                this.dot5.setImageTintList(ColorStateList.valueOf(dot5Tint));
                this.dot6.setImageTintList(ColorStateList.valueOf(dot6Tint));
        }
    }
    // Only a full invalidation attaches the click listeners. A new view model does not need them
    // attached again, because onItemClick reads mViewModel at tap time.
    if ((dirtyFlags & 0x4L) != 0) {

        // The listener for position 10 goes on digit0 and the one for position 11 on backspace,
        // matching the onItemClick cases.
        this.backspace.setOnClickListener(mCallback11);
        this.digit0.setOnClickListener(mCallback10);
        this.digit1.setOnClickListener(mCallback1);
        this.digit2.setOnClickListener(mCallback2);
        this.digit3.setOnClickListener(mCallback3);
        this.digit4.setOnClickListener(mCallback4);
        this.digit5.setOnClickListener(mCallback5);
        this.digit6.setOnClickListener(mCallback6);
        this.digit7.setOnClickListener(mCallback7);
        this.digit8.setOnClickListener(mCallback8);
        this.digit9.setOnClickListener(mCallback9);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
		  flag 0 (0x1L): viewModel.digits
		  flag 1 (0x2L): viewModel
		  flag 2 (0x4L): null
		  flag 3 (0x8L): viewModel.digits.size() > 5 is false
		  flag 4 (0x10L): viewModel.digits.size() > 5 is true
		  flag 5 (0x20L): viewModel.digits.size() > 3 is false
		  flag 6 (0x40L): viewModel.digits.size() > 3 is true
		  flag 7 (0x80L): viewModel.digits.size() > 1 is false
		  flag 8 (0x100L): viewModel.digits.size() > 1 is true
		  flag 9 (0x200L): viewModel.digits.size() > 2 is false
		  flag 10 (0x400L): viewModel.digits.size() > 2 is true
		  flag 11 (0x800L): viewModel.digits.size() > 0 is false
		  flag 12 (0x1000L): viewModel.digits.size() > 0 is true
		  flag 13 (0x2000L): viewModel.digits.size() > 4 is false
		  flag 14 (0x4000L): viewModel.digits.size() > 4 is true
  */

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 17 is handled; any other id returns false, which tells the caller the
    // variable does not belong to this layout.
    if (variableId == 17) {
      setKeypad((PinViewModel) variable);
      return true;
    }
    return false;
  }
}

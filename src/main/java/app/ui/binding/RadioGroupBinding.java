/*
 * Keeps a RadioGroup in step with the shared UserTypeSelection.selectedType field. When a
 * SelectionViewModel with a non-null userType is set, executeBindings observes that
 * ObservableField and makes the view model the group's checked-change listener. It then checks the
 * radio button whose view id equals the selected type's resId. Each change to the field raises bit
 * 0x1 and triggers another pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zendezo.serviceneva.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import app.usertype.UserType;
import app.usertype.UserTypeSelection;
import app.viewmodel.screen.SelectionViewModel;

public class RadioGroupBinding extends RadioBaseBinding {
  /**
   * Maps the four radio button ids to slots 1 to 4 of the mapped array; the group itself is slot
   * 0.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.userType, 1);
    sViewsWithIds.put(R.id.metrologType, 2);
    sViewsWithIds.put(R.id.metrologSpbType, 3);
    sViewsWithIds.put(R.id.serviceType, 4);
  }
  public final RadioGroup group;

  public RadioGroupBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // the views are mapped once and handed to the super constructor
  private RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is metrologSpbType, 2 is metrologType, 4 is serviceType and 1 is userType, matching
    // the static map above.
    super(bindingComponent, root, 1
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[1]
    );
    this.group = (RadioGroup) bindings[0];
    this.group.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setRadio(SelectionViewModel Radio) {
    this.mViewModel = Radio;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserTypeSelectionSelectedType((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserTypeSelectionSelectedType(ObservableField selectedType, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SelectionViewModel viewModel = mViewModel;
    int selectedTypeResId = 0;
    UserType selectedType1 = null;
    ObservableField<UserType> selectedType = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // The field is static, but it is observed only when both the view model and its userType
        // are present. Otherwise slot 0 is unregistered and resId stays 0.
        if ((viewModel != null ? viewModel.userType : null) != null) {
            // read UserTypeSelection.selectedType
            selectedType = UserTypeSelection.selectedType;
        }

        updateRegistration(0, selectedType);

        if (selectedType != null) {
            // read UserTypeSelection.selectedType.get()
            selectedType1 = selectedType.get();
        }

        if (selectedType1 != null) {
            // read UserTypeSelection.selectedType.get().resId
            selectedTypeResId = selectedType1.resId;
        }
    }
    // Bits 0x2 and 0x4 attach the listener again, while a change of the selected type alone (0x1)
    // keeps the existing one. The view model is passed as the listener, so SelectionViewModel must
    // implement RadioGroup.OnCheckedChangeListener.
    if ((dirtyFlags & 0x6L) != 0) {

        this.group.setOnCheckedChangeListener(viewModel);
    }
    // This runs after the listener is set, so checking a button here is also reported to the view
    // model through that listener. If no button in the group has the resId, nothing new is
    // checked.
    if ((dirtyFlags & 0x7L) != 0) {

        // check the button of the selected user type
        RadioButton selectedButton = (RadioButton) this.group.findViewById(selectedTypeResId);
        if (selectedButton != null) {
            selectedButton.setChecked(true);
        }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
		  flag 0 (0x1L): UserTypeSelection.selectedType
		  flag 1 (0x2L): viewModel
		  flag 2 (0x4L): null
  */

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 17 routes to setRadio; other ids return false.
    if (variableId == 17) {
      setRadio((SelectionViewModel) variable);
      return true;
    }
    return false;
  }
}

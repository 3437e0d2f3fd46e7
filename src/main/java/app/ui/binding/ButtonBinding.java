/*
 * Binds a one-button layout so that a tap sets the shared SessionFlags.rememberMe flag to true, as
 * long as a ConfigViewModel has been set. The constructor maps the root and the button, wraps
 * itself in a PositionClickListener with position 1, and schedules a first bind. executeBindings
 * then attaches that listener to the button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendezo.serviceneva.R;

import app.ui.click.PositionClickListener;
import app.usertype.SessionFlags;
import app.viewmodel.screen.ConfigViewModel;
import androidx.databinding.DataBindingComponent;

public class ButtonBinding extends ButtonBaseBinding implements PositionClickListener.ClickCallback {

  /**
   * Position and view are ignored, and the view model is only checked for presence. The flag
   * written is the static SessionFlags.rememberMe, so anything observing it, such as
   * ContentBinding, sees the change.
   */
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ConfigViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // viewModel.config.rememberMe.set(true)
      SessionFlags.rememberMe.set(true);
    }
  }
  public final ConstraintLayout root;
  // listeners
  public final android.view.View.OnClickListener mCallback1;

  public ButtonBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects two views: index 0 is the root layout and index 1 is the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  // the views are mapped once and handed to the super constructor
  private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
    );
    this.button.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so after construction the all-ones field initializer is
      // replaced by bit 0x2 alone.
      mDirtyFlags = 0x2L;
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
  public void setButton(ConfigViewModel Button) {
    this.mViewModel = Button;
    synchronized(this) {
      // Bit 0x1 marks the view model as changed, but executeBindings only tests 0x2, so this pass
      // leaves the button as it is.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {

        this.button.setOnClickListener(mCallback1);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 17) {
      setButton((ConfigViewModel) variable);
      return true;
    }
    return false;
  }
}

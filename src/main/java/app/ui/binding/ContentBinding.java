/*
 * Shows or hides a screen's frame, title and container according to the shared
 * SessionFlags.rememberMe flag. Once a UserTypeViewModel with a non-null config is set,
 * executeBindings observes that ObservableBoolean. Each change raises dirty bit 0x1, and the next
 * pass animates all three views to GONE when the flag is true or to VISIBLE when it is false. The
 * click in ButtonBinding sets the same flag to true, which hides these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendezo.serviceneva.R;

import app.core.UtilsKt;
import app.usertype.SessionFlags;
import app.viewmodel.screen.UserTypeViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

public class ContentBinding extends ContentBaseBinding {
  public final ConstraintLayout root;

  public ContentBinding(DataBindingComponent bindingComponent, View root) {
    // Four views are mapped: 0 is the root, 1 the title, 2 the container and 3 the frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  // the views are mapped once and handed to the super constructor
  private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (TextView) bindings[1]
        , (FrameLayout) bindings[2]
    );
    this.frame.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.title.setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 alone falls inside the 0x7 masks, so a full invalidation recomputes and applies
      // the visibility again.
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
  public void setContent(UserTypeViewModel Content) {
    this.mViewModel = Content;
    synchronized(this) {
      // Raising 0x2 makes the next pass check again whether the new view model has a config, and
      // register or unregister the flag to match.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the rememberMe flag registered in executeBindings.
        return onChangeRememberMe((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRememberMe(ObservableBoolean rememberMe, int fieldId) {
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
    UserTypeViewModel viewModel = mViewModel;
    ObservableBoolean rememberMeViewModelConfigRememberMe = null;
    boolean viewModelConfigRememberMe = false;
    int viewModelConfigRememberMeViewGoneViewVisible = 0;

    if ((dirtyFlags & 0x7L) != 0) {



      // The flag is static, yet it is watched only when a view model with a config is present.
      // Otherwise slot 0 is unregistered, the value stays false and the views become VISIBLE.
      if ((viewModel != null ? viewModel.config : null) != null) {
        // read viewModel.config.rememberMe
        rememberMeViewModelConfigRememberMe = SessionFlags.rememberMe;
      }

      updateRegistration(0, rememberMeViewModelConfigRememberMe);


      if (rememberMeViewModelConfigRememberMe != null) {
        // read viewModel.config.rememberMe.get()
        viewModelConfigRememberMe = rememberMeViewModelConfigRememberMe.get();
      }


      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelConfigRememberMe) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // read viewModel.config.rememberMe ? View.GONE : View.VISIBLE
      viewModelConfigRememberMeViewGoneViewVisible = ((viewModelConfigRememberMe) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Visibility is set through UtilsKt.animateVisibility, and all three views get the same
      // value. Example: rememberMe true gives View.GONE for the frame, title and container.
      UtilsKt.animateVisibility(this.frame, viewModelConfigRememberMeViewGoneViewVisible);
      UtilsKt.animateVisibility(this.title, viewModelConfigRememberMeViewGoneViewVisible);
      UtilsKt.animateVisibility(this.container, viewModelConfigRememberMeViewGoneViewVisible);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  			flag 0 (0x1L): viewModel.config.rememberMe
  			flag 1 (0x2L): viewModel
  			flag 2 (0x4L): null
  			flag 3 (0x8L): viewModel.config.rememberMe ? View.GONE : View.VISIBLE
  			flag 4 (0x10L): viewModel.config.rememberMe ? View.GONE : View.VISIBLE
  */

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 17 maps to setContent; other ids return false.
    if (variableId == 17) {
      setContent((UserTypeViewModel) variable);
      return true;
    }
    return false;
  }
}

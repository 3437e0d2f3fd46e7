/*
 * Abstract binding for a screen with a title and two frame layouts. It holds the UserTypeViewModel
 * that setContent installs and getContent returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.screen.UserTypeViewModel;

public abstract class ContentBaseBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final TextView title;

  public final FrameLayout container;

  public UserTypeViewModel mViewModel;

  public ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, TextView title, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.title = title;
    this.container = container;
  }

  public abstract void setContent(UserTypeViewModel viewModel);

  /**
   * Returns whatever was last passed to setContent, or null before that.
   */
  public UserTypeViewModel getContent() {
    return mViewModel;
  }
}

/*
 * Exposes the shared UserTypeSelection and SessionFlags singletons together to a bound screen.
 */
package app.viewmodel.screen;

import app.usertype.SessionFlags;
import app.usertype.UserTypeSelection;

import androidx.lifecycle.ViewModel;

public final class UserTypeViewModel extends ViewModel {
    public final UserTypeSelection userType = UserTypeSelection.INSTANCE;

    public final SessionFlags config = SessionFlags.INSTANCE;
}

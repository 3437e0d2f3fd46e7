package app.viewmodel.screen;

import app.usertype.SessionFlags;
import app.usertype.UserTypeSelection;

import h.n.y;

public final class UserTypeViewModel extends y {
    public final UserTypeSelection userType = UserTypeSelection.INSTANCE;

    public final SessionFlags config = SessionFlags.INSTANCE;
}

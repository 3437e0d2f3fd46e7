package app.viewmodel.screen;

import app.usertype.SessionFlags;

import h.n.y;

public final class ConfigViewModel extends y {
    public final SessionFlags config = SessionFlags.INSTANCE;
}

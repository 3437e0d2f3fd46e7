/*
 * Holds the shared SessionFlags singleton for screens that bind to it.
 */
package app.viewmodel.screen;

import app.usertype.SessionFlags;

import androidx.lifecycle.ViewModel;

public final class ConfigViewModel extends ViewModel {
    public final SessionFlags config = SessionFlags.INSTANCE;
}

/*
 * Holds a process-wide observable rememberMe flag that starts false; data-binding observers are
 * notified when it changes.
 */
package app.usertype;

import androidx.databinding.ObservableBoolean;

public final class SessionFlags {

    public final static SessionFlags INSTANCE = new SessionFlags();

    public static final ObservableBoolean rememberMe = new ObservableBoolean(false);
}

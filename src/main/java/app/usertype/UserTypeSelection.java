/*
 * Holds the process-wide selected UserType as an observable field. It starts at USER, and bindings
 * are notified whenever a new type is set.
 */
package app.usertype;

import androidx.databinding.ObservableField;

public final class UserTypeSelection {

    public static final UserTypeSelection INSTANCE = new UserTypeSelection();

    public static final ObservableField<UserType> selectedType = new ObservableField<>(UserType.USER);
}

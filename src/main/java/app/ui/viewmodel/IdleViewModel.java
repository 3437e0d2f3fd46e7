/*
 * ViewModel with no state or behaviour, created without dependencies.
 */
package app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class IdleViewModel extends ViewModel {
}

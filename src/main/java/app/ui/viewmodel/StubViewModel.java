/*
 * Empty ViewModel; ViewModelFactory has no branch for it, so requesting it through that factory
 * throws.
 */
package app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class StubViewModel extends ViewModel {
}

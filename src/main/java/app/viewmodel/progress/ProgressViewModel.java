/*
 * Holds observable state for a progress display: progress starts at 0, and visibility starts at 8,
 * the value of View.GONE.
 */
package app.viewmodel.progress;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public final class ProgressViewModel extends ViewModel {

    public final ObservableField<Integer> progress = new ObservableField<>(Integer.valueOf(0));

    public final ObservableField<Integer> visibility = new ObservableField<>(Integer.valueOf(8));
}

/*
 * Keeps the calibration result list in step with the view model. When an observed property
 * changes, it scrolls the RecyclerView to the current position held in the fragment's calibration
 * data.
 */
package app.calibration.sppsh;

import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import androidx.databinding.Observable;

public final class ResultListBinder extends Observable.OnPropertyChangedCallback {
    /**
     * The fragment must have a view when a change arrives, because requireView throws
     * IllegalStateException if it does not.
     */
    public final SppshCalibrationFragment fragment;

    public ResultListBinder(SppshCalibrationFragment sppshCalibrationFragment) {
        this.fragment = sppshCalibrationFragment;
    }

    // Moves the result list to the position held by the view model
    @Override
    public void onPropertyChanged(Observable sender, int i) {
        ((RecyclerView) this.fragment.requireView().findViewById(R.id.rvResultList)).scrollToPosition(this.fragment.getViewModel().getCalibrationData().currentPosition.get());
    }
}

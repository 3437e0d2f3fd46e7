/*
 * Data-binding callback that scrolls the fragment's parameter RecyclerView to the view model's
 * currentPosition on each property change it receives. It calls requireView(), so it must fire
 * only while the fragment has a view, or an IllegalStateException is thrown.
 */
package app.calibration.fragment31000;

import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import androidx.databinding.Observable;

public final class ParamListHolder extends Observable.OnPropertyChangedCallback {
    public final CalibrationFragment31000 fragment;

    public ParamListHolder(CalibrationFragment31000 calibrationFragment31000) {
        this.fragment = calibrationFragment31000;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        // Keep the parameter list positioned on the current calibration step
        ((RecyclerView) this.fragment.requireView().findViewById(R.id.rvParamList31000)).scrollToPosition(this.fragment.getViewModel().getCalibrationData().currentPosition.get());
    }
}

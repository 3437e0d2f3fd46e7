/*
 * Click listener that inverts the view model's busy ObservableBoolean. Because the value always
 * changes, each click notifies its bound observers, turning true into false and false into true.
 */
package app.calibration.fragment31000;

import android.view.View;

import androidx.databinding.ObservableBoolean;

public final class StateToggleListener implements View.OnClickListener {
    public final CalibrationFragment31000 fragment;

    public StateToggleListener(CalibrationFragment31000 calibrationFragment31000) {
        this.fragment = calibrationFragment31000;
    }

    @Override
    public final void onClick(View view) {
        ObservableBoolean flagState = this.fragment.getViewModel().getBusy();
        flagState.set(!flagState.get());
    }
}

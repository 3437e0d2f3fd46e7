package app.calibration.fragment31000;

import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import h.k.i_2;

/**
 * Callback bound to one fragment. It reacts the same way to every change.
 */
public final class ParamListHolder extends i_2.a {
    public final CalibrationFragment31000 fragment;

    public ParamListHolder(CalibrationFragment31000 calibrationFragment31000) {
        this.fragment = calibrationFragment31000;
    }

    /**
     * Runs for any propertyId. The target position is read from the view model on each call.
     */
    @Override
    public void c(i_2 observable, int propertyId) {
        // Keep the parameter list positioned on the current calibration step
        ((RecyclerView) this.fragment._$_findCachedViewById(R.id.rvParamList31000)).j0(this.fragment.getViewModel().calibrationState.currentPosition.i);
    }
}

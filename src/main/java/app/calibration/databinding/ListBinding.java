/*
 * Abstract data binding for the calibration result screen. A subclass finds the views and passes
 * them to this constructor, which keeps the list and the two texts as final fields.
 */
package app.calibration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calibration.device.CalibrationViewModel;
import app.calibration.sppsh.ResultViewModel;

/**
 * Base for the calibration result screen (fragment_calibration_sppsh): the result list, the title
 * of the current result and the result text. The guideline argument is not kept.
 */
public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView rvResult;
    public final TextView tvFinalResult;
    public final TextView tvResult;
    /**
     * Nothing in this class writes it; it stays null unless a subclass sets it.
     */
    public CalibrationViewModel viewModel;

    public ListBinding(Object bindingComponent, View view, int localFieldCount, Guideline glCenter, RecyclerView rvResult, TextView tvFinalResult, TextView tvResult) {
        super(bindingComponent, view, localFieldCount);
        this.rvResult = rvResult;
        this.tvFinalResult = tvFinalResult;
        this.tvResult = tvResult;
    }

    /**
     * Left to the subclass; the argument type is ResultViewModel, not the type of the field above.
     */
    public abstract void setViewModel(ResultViewModel viewModel);
}

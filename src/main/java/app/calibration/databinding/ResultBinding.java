/*
 * Abstract data-binding base for one calibration result row: it holds the bound CalibrationResult
 * and DeviceSection and exposes the name and value text views. ResultCardBinding implements the
 * two setters, storing each value and scheduling a rebind that redraws the row.
 */
package app.calibration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.calibration.model.CalibrationResult;
import app.model.device.DeviceSection;

public abstract class ResultBinding extends ViewDataBinding {
    public CalibrationResult result;
    public DeviceSection workType;

    public ResultBinding(Object bindingComponent, View view, int localFieldCount, Guideline guideline, TextView nameView, TextView valueView) {
        super(bindingComponent, view, localFieldCount);
        this.nameView = nameView;
        this.valueView = valueView;
    }

    public final TextView nameView;
    public final TextView valueView;

    public abstract void setWorkType(DeviceSection deviceSection);

    public abstract void setResult(CalibrationResult result);
}

/*
 * Abstract data binding for the 31000 stand screen. CalibrationBindingImpl finds the views in the
 * inflated layout, passes them up through this constructor, and implements setViewModel to store
 * the view model and schedule a rebind.
 */
package app.calibration.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.calibration.fragment31000.CalibrationViewModel;

/**
 * Base for the 31000 stand calibration screen (fragment_calibration31000): the additional checks
 * card, its three check boxes and the report button.
 */
public abstract class CalibrationBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is called; while it is null, the subclass binds the list to no
     * adapter.
     */
    public CalibrationViewModel viewModel;
    public final CardView cvAdditional;
    public final CheckBox checkBoxResistance;
    public final CheckBox checkBoxOprobovanie;
    public final CheckBox checkBoxOsmotr;
    public final Button btnCreateReport;

    /**
     * localFieldCount is the number of observables the subclass watches; CalibrationBindingImpl
     * passes 1, for the view model's adapter field.
     */
    public CalibrationBinding(Object bindingComponent, View view, int localFieldCount, CardView cvAdditional,
            CheckBox checkBoxResistance, CheckBox checkBoxOprobovanie, CheckBox checkBoxOsmotr, Button btnCreateReport) {
        super(bindingComponent, view, localFieldCount);
        this.cvAdditional = cvAdditional;
        this.checkBoxResistance = checkBoxResistance;
        this.checkBoxOprobovanie = checkBoxOprobovanie;
        this.checkBoxOsmotr = checkBoxOsmotr;
        this.btnCreateReport = btnCreateReport;
    }

    public abstract void setViewModel(CalibrationViewModel viewModel);
}

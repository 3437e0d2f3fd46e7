/*
 * Holds the three calibration cards and the progress bar as public final fields, filled once by
 * the subclass constructor; the binding component, root view and local field count go straight to
 * ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardsBaseBinding extends ViewDataBinding {


    public final CardView cvCalibration;


    public final CardView cvIdentification;


    public final CardView cvShowReportCalibration;


    public final ProgressBar progressBar3;

    /**
     * Arguments arrive in a fixed order from CalibrationCardsBinding, and swapping two cards would
     * still compile.
     */
    public CardsBaseBinding(Object bindingComponent, View view, int localFieldCount, CardView cardCalibration, CardView cardIdentification, CardView cardShowReport, ProgressBar progressBar, TextView textView, TextView tvIdentification, TextView tvShowReportsCalibration) {
        super(bindingComponent, view, localFieldCount);
        this.cvCalibration = cardCalibration;
        this.cvIdentification = cardIdentification;
        this.cvShowReportCalibration = cardShowReport;
        this.progressBar3 = progressBar;
    }
}

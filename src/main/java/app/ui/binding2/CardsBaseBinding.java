package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class holding the three cards and the progress bar. The three TextView arguments are
 * accepted but not kept, so a subclass that needs them must keep its own references.
 */
public abstract class CardsBaseBinding extends ViewDataBinding {


    public final CardView cardCalibration;


    public final CardView cardIdentification;


    public final CardView cardShowReport;


    public final ProgressBar progressBar;

    public CardsBaseBinding(Object bindingComponent, View view, int localFieldCount, CardView cardCalibration, CardView cardIdentification, CardView cardShowReport, ProgressBar progressBar, TextView textView, TextView tvIdentification, TextView tvShowReportsCalibration) {
        super(bindingComponent, view, localFieldCount);
        this.cardCalibration = cardCalibration;
        this.cardIdentification = cardIdentification;
        this.cardShowReport = cardShowReport;
        this.progressBar = progressBar;
    }
}

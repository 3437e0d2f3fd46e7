/*
 * Declares the bound views of one report card: the current Report in viewModel and the two text
 * labels. setViewModel is left to ReportCardBindingImpl, which fills startLabel with the report
 * date and endLabel with the device names.
 */
package app.ui.report.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calibration.model.Report;

public abstract class ReportCardBinding extends ViewDataBinding {
    public Report viewModel;
    public ReportCardBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.constraintlayout.widget.Guideline glBottom
      , androidx.constraintlayout.widget.Guideline glEnd
      , androidx.constraintlayout.widget.Guideline glStart
      , androidx.constraintlayout.widget.Guideline glTop
      , android.widget.TextView startLabel
      , android.widget.TextView endLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }
    public abstract void setViewModel(Report viewModel);

    public final android.widget.TextView startLabel;
    public final android.widget.TextView endLabel;
}

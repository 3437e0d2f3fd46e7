/*
 * Declares the binding for the report list screen: it holds the CalibrationViewModel in viewModel
 * and keeps the RecyclerView. setViewModel is left to ReportListBindingImpl, which puts the
 * adapter from the view model's state field onto that RecyclerView.
 */
package app.ui.report.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calibration.viewmodel.CalibrationViewModel;

public abstract class ReportListBinding extends ViewDataBinding {
    public CalibrationViewModel viewModel;
    public ReportListBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.cardview.widget.CardView cvGenerateFile
      , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(CalibrationViewModel viewModel);

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}

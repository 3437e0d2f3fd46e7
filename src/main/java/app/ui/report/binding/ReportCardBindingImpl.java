/*
 * Fills one report card from a Report. The report date, formatted with the default DateFormat,
 * goes to startLabel, and the two device fields, joined around " и ", go to endLabel. setViewModel
 * and invalidateAll set bits in flags and request a rebind. executeBindings takes and clears those
 * bits under the lock, reads viewModel.reportData and passes both strings to H. Variable id 8 ties
 * setVariable to the property notification.
 */
package app.ui.report.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.calibration.model.Report;
import app.util.StringHelper;

import androidx.databinding.DataBindingComponent;

public class ReportCardBindingImpl extends ReportCardBinding  {

    /**
     * Maps the four guidelines, which carry no bound expression, to slots 3 to 6. mapBindings puts
     * the root in slot 0 and the two labels in slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.glStart, 3);
        sViewsWithIds.put(R.id.glEnd, 4);
        sViewsWithIds.put(R.id.glTop, 5);
        sViewsWithIds.put(R.id.glBottom, 6);
    }
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The initial -1 becomes 0x2 when
     * the constructor calls invalidateAll.
     */
    public long flags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReportCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ReportCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 4, 3 and 5 feed glBottom, glEnd, glStart and glTop, then slot 2 feeds
        // startLabel and slot 1 feeds endLabel, matching the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                flags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(Report viewModel) {
            this.viewModel = viewModel;
        synchronized(this) {
            flags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = flags;
            flags = 0;
        }
        Report viewModel = this.viewModel;
        java.lang.String viewModelReportDataDeviceIu = null;
        java.lang.String viewModelReportDataDeviceKi = null;
        java.lang.String stringHelperConcatStringsViewModelReportDataDeviceIuStringHelperConcatStringsViewModelReportDataDeviceIuViewModelReportDataDeviceKi = null;
        long viewModelReportDataDate = 0;
        app.calibration.model.ReportData viewModelReportData = null;

        // Mask 0x3 takes both bits. With a null viewModel or a null reportData, the device strings
        // stay null and the date stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reportData
                    viewModelReportData = viewModel.reportData;
                }


                if (viewModelReportData != null) {
                    // read viewModel.reportData.deviceIu
                    viewModelReportDataDeviceIu = viewModelReportData.deviceIu;
                    // read viewModel.reportData.date
                    viewModelReportDataDate = viewModelReportData.date;
                    // read viewModel.reportData.deviceKi
                    viewModelReportDataDeviceKi = viewModelReportData.deviceKi;
                }




                // read StringHelper.concatStrings(viewModel.reportData.deviceIu, " и ")
                stringHelperConcatStringsViewModelReportDataDeviceIuStringHelperConcatStringsViewModelReportDataDeviceIuViewModelReportDataDeviceKi = StringHelper.concatStrings(viewModelReportDataDeviceIu, " и ");
        }
        // This runs on the same mask as the block above, so the three values it uses are always
        // computed first.
        if ((dirtyFlags & 0x3L) != 0) {

                // read DateFormat.getDateInstance()
                java.text.DateFormat getDateInstanceViewModelReportDataDateInstance1 = java.text.DateFormat.getDateInstance();
                // read DateFormat.getDateInstance().format(viewModel.reportData.date)
                java.lang.String getDateInstanceViewModelReportDataDateFormatViewModelReportDataDateInstance1 = getDateInstanceViewModelReportDataDateInstance1.format(viewModelReportDataDate);
                // read StringHelper.concatStrings(StringHelper.concatStrings(viewModel.reportData.deviceIu, " и "), viewModel.reportData.deviceKi)
                java.lang.String str2 = StringHelper.concatStrings(stringHelperConcatStringsViewModelReportDataDeviceIuStringHelperConcatStringsViewModelReportDataDeviceIuViewModelReportDataDeviceKi, viewModelReportDataDeviceKi);

            // DateFormat.format receives the long boxed as milliseconds, so a missing date of 0
            // shows the day of the epoch start in the device's time zone rather than an empty
            // label.
            h.h.b.f_2.H(this.startLabel, getDateInstanceViewModelReportDataDateFormatViewModelReportDataDateInstance1);
            h.h.b.f_2.H(this.endLabel, str2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 8) {
            setViewModel((Report) variable);
            return true;
        }
        return false;
    }
}

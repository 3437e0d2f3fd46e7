/*
 * Holds the calibration screen's state: the repository and device info source it is built with, an
 * observable ReportAdapter for binding, a report list and the loaded profile. The handler classes
 * in this package reach the repository through the repo field, and ProfileHandler writes the
 * profile field.
 */
package app.calibration.viewmodel;

import android.util.Log;
import android.view.View;

import app.calibration.bridge.DeviceInfoSource;
import app.contract.RecordRepository;
import app.calibration.model.IdentificationData;
import app.calibration.model.Report;
import app.ui.report.adapter.ReportAdapter;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import k.q.b.Intrinsics;

/**
 * ViewModel for the calibration screen.
 */
public final class CalibrationViewModel extends ViewModel {

    public CalibrationViewModel(RecordRepository repo, DeviceInfoSource preferenceHandler){
        Intrinsics.e(repo, "repo");
        Intrinsics.e(preferenceHandler, "storagePreferenceHandler");
        this.repo = repo;
        this.preferenceHandler = preferenceHandler;
        this.clickListener = LogClickListener.INSTANCE;
        // The adapter is built with the same logging listener that is stored in clickListener.
        this.state = new ObservableField<>(new ReportAdapter(this.clickListener, null, 2));
        this.items = new ArrayList<>();
    }

    @Override
    public void onCleared(){

    }


    public final ObservableField<ReportAdapter> state;
    /**
     * Array list of reports
     */
    public final ArrayList<Report> items;

    public final RecordRepository repo;
    public final DeviceInfoSource preferenceHandler;
    /**
     * Stays null until ProfileHandler runs, which then stores either the received profile or a
     * placeholder.
     */
    public IdentificationData profile;
    /**
     * Click listener that logs the clicked view's tag
     */
    public final View.OnClickListener clickListener;


    public static final class LogClickListener implements View.OnClickListener {

        public static final LogClickListener INSTANCE = new LogClickListener();

        @Override
        public final void onClick(View it){
            Intrinsics.d(it,"it");
            // The tag is logged as text; a view with no tag logs "null" because String.valueOf is
            // used.
            Log.d("DEBUG", String.valueOf(it.getTag()));
        }
    }
}

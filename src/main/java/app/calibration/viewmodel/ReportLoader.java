/*
 * Second step: it receives one loaded report and, using the report id it was created with,
 * requests the ids of that report's calibration data.
 */
package app.calibration.viewmodel;

import app.calibration.model.ReportCalibrationData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportLoader extends Lambda<Unit> implements Function1<ReportCalibrationData, Unit> {

    public ReportLoader(ReportIdsHandler reportIdsHandler, long reportId){
        super(1);
        this.reportIdsHandler = reportIdsHandler;
        this.reportId = reportId;
    }


    @Override
    public Unit invoke(ReportCalibrationData repoM){
        // A null report ends the chain for this id; nothing further is loaded.
        if((ReportCalibrationData)repoM != null){
            reportIdsHandler.viewModel.repo.loadIdsFor(reportId, new CalibrationIdsHandler(this));
        }

        return Unit.INSTANCE;
    }


    public final ReportIdsHandler reportIdsHandler;
    public final long reportId;
}

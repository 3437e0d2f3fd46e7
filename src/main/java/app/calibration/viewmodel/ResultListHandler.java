/*
 * Fourth step: it takes the calibration results for one report and requests that report's status.
 * The results go on to a ReportSaveAction together with this handler.
 */
package app.calibration.viewmodel;

import app.calibration.model.CalibrationResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import k.q.b.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultListHandler extends Lambda<Unit> implements Function1<List<? extends CalibrationResult>, Unit> {

    public ResultListHandler(CalibrationIdsHandler calibrationIdsHandler){
        super(1);
        this.calibrationIdsHandler = calibrationIdsHandler;
    }


    @Override
    public Unit invoke(List<? extends CalibrationResult> calibrationResultList){
        Intrinsics.e(calibrationResultList, "calibrationResultList");

        ReportLoader reportLoader = calibrationIdsHandler.reportLoader;
        // The report id comes from the ReportLoader two links back, so the status is loaded for
        // the same report whose results arrived.
        reportLoader.reportIdsHandler.viewModel.repo
            .loadStatus(reportLoader.reportId, new ReportSaveAction(this, (List<CalibrationResult>) calibrationResultList));

        return Unit.INSTANCE;
    }


    public final CalibrationIdsHandler calibrationIdsHandler;
}

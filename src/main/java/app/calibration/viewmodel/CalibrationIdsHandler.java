/*
 * Third step of the report loading chain: it receives the calibration data ids found for one
 * report and asks the repository for their records.
 */
package app.calibration.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import k.q.b.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalibrationIdsHandler extends Lambda<Unit> implements Function1<List<? extends Long>, Unit> {

    public CalibrationIdsHandler(ReportLoader reportLoader){
        super(1);
        this.reportLoader = reportLoader;
    }


    @Override
    public Unit invoke(List<? extends Long> calibrationDataIdList){
        Intrinsics.e(calibrationDataIdList, "calibrationDataIdList");
        // The repository is reached back through the ReportLoader chain, and the results go to a
        // ResultListHandler.
        reportLoader.reportIdsHandler.viewModel.repo.loadRecords((List<Long>) calibrationDataIdList, new ResultListHandler(this));

        return Unit.INSTANCE;
    }


    public final ReportLoader reportLoader;
}

/*
 * First step of the chain: each id in the list starts its own report load, with its own
 * ReportLoader carrying that id.
 */
package app.calibration.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import k.q.b.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Loads each report by id from the repository.
 */
public final class ReportIdsHandler extends Lambda<Unit> implements Function1<List<? extends Long>, Unit> {

    public ReportIdsHandler(CalibrationViewModel viewModel){
        super(1);
        this.viewModel = viewModel;
    }


    @Override
    public Unit invoke(List<? extends Long> calibrationIdList){
        Intrinsics.e(calibrationIdList, "reportIdList");

        for(Number number : calibrationIdList){
            long reportId = number.longValue();
            // Loads are started one per id, in list order; an empty list starts none, and no
            // result is awaited here.
            viewModel.repo.loadRecord(reportId, new ReportLoader(this, reportId));
        }

        return Unit.INSTANCE;
    }


    public final CalibrationViewModel viewModel;
}

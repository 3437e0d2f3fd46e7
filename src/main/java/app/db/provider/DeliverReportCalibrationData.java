package app.db.provider;

import app.calibration.model.ReportCalibrationData;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Runs on uiScope and gives LoadReportCalibrationData's result to its onResult.
 */
public final class DeliverReportCalibrationData extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */ReportCalibrationData reportCalibrationData;
    public final/* synthetic */LoadReportCalibrationData loader;

    public DeliverReportCalibrationData(ReportCalibrationData reportCalibrationData, d continuation, LoadReportCalibrationData loadReportCalibrationData) {
        super(2, continuation);
        this.reportCalibrationData = reportCalibrationData;
        this.loader = loadReportCalibrationData;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverReportCalibrationData deliverReportCalibrationData = new DeliverReportCalibrationData(reportCalibrationData, continuation, loader);
        deliverReportCalibrationData.scope = (x) value;
        return (d<l_2>) (d) deliverReportCalibrationData;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        DeliverReportCalibrationData deliverReportCalibrationData = (DeliverReportCalibrationData) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        deliverReportCalibrationData.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);
        // The value is null when no row matched reportId, so the callback must handle null.
        loader.onResult.d(reportCalibrationData);
        return l_2.a;
    }

}

package app.db.provider;

import coroutines.core.x;

import java.util.List;

import k.l_2;
import k.o.d;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Runs on uiScope and hands the distinct report ids to the loader's onResult.
 */
public final class DeliverReportsInReportCalibrationData extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */List reportIds;
    public final/* synthetic */LoadReportsInReportCalibrationData loader;

    public DeliverReportsInReportCalibrationData(List list, d continuation, LoadReportsInReportCalibrationData loadReportsInReportCalibrationData) {
        super(2, continuation);
        this.reportIds = list;
        this.loader = loadReportsInReportCalibrationData;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverReportsInReportCalibrationData deliverReportsInReportCalibrationData = new DeliverReportsInReportCalibrationData(reportIds, continuation, loader);
        deliverReportsInReportCalibrationData.scope = (x) value;
        return (d<l_2>) (d) deliverReportsInReportCalibrationData;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        DeliverReportsInReportCalibrationData deliverReportsInReportCalibrationData = (DeliverReportsInReportCalibrationData) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        deliverReportsInReportCalibrationData.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);
        // The list may be empty and may hold one null element; it is passed unchanged.
        loader.onResult.d(reportIds);
        return l_2.a;
    }


}

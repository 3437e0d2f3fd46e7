package app.db.provider;

import app.calibration.model.ReportData;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Runs on uiScope and passes LoadReport's result to its onResult.
 */
public final class DeliverReport extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */ReportData reportData;
    public final/* synthetic */LoadReport loader;

    public DeliverReport(ReportData reportData, d continuation, LoadReport loadReport) {
        super(2, continuation);
        this.reportData = reportData;
        this.loader = loadReport;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverReport deliverReport = new DeliverReport(reportData, continuation, loader);
        deliverReport.scope = (x) value;
        return (d<l_2>) (d) deliverReport;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        DeliverReport deliverReport = (DeliverReport) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        deliverReport.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);
        // reportData may be null when no report matched, so onResult must accept null.
        loader.onResult.d(reportData);
        return l_2.a;
    }

}

package app.db.provider;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Runs on uiScope and passes the id from SaveReportCalibrationData to its caller.
 */
public final class ConfirmReportCalibrationDataSaved extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */long savedId;
    public final/* synthetic */SaveReportCalibrationData loader;

    public ConfirmReportCalibrationDataSaved(long savedId, d continuation, SaveReportCalibrationData saveReportCalibrationData) {
        super(2, continuation);
        this.savedId  = savedId;
        this.loader = saveReportCalibrationData;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        ConfirmReportCalibrationDataSaved confirmReportCalibrationDataSaved = new ConfirmReportCalibrationDataSaved(savedId, continuation, loader);
        confirmReportCalibrationDataSaved.scope = (x) value;
        return (d<l_2>) (d) confirmReportCalibrationDataSaved;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        ConfirmReportCalibrationDataSaved confirmReportCalibrationDataSaved = (ConfirmReportCalibrationDataSaved) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        confirmReportCalibrationDataSaved.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);
        // savedId is boxed because the callback takes a Long object rather than a primitive.
        loader.onResult.d(new Long(savedId));
        return l_2.a;
    }

}

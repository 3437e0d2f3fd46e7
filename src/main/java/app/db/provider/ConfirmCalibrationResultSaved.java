package app.db.provider;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Runs on uiScope and passes the id from SaveCalibrationResult to the caller.
 */
public final class ConfirmCalibrationResultSaved extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */long savedId;
    public final/* synthetic */SaveCalibrationResult loader;

    public ConfirmCalibrationResultSaved(long savedId, d continuation, SaveCalibrationResult saveCalibrationResult) {
        super(2, continuation);
        this.savedId  = savedId;
        this.loader = saveCalibrationResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        ConfirmCalibrationResultSaved confirmCalibrationResultSaved = new ConfirmCalibrationResultSaved(savedId, continuation, loader);
        confirmCalibrationResultSaved.scope = (x) value;
        return (d<l_2>) (d) confirmCalibrationResultSaved;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        ConfirmCalibrationResultSaved confirmCalibrationResultSaved = (ConfirmCalibrationResultSaved) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        confirmCalibrationResultSaved.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);
        // savedId is boxed here because onResult takes a Long, not a primitive long.
        loader.onResult.d(new Long(savedId));
        return l_2.a;
    }

}

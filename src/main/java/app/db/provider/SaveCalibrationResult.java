package app.db.provider;

import app.calibration.model.CalibrationResult;
import app.dao.CalibrationResultDaoImpl;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Inserts calibrationResult and reports the new id through ConfirmCalibrationResultSaved on
 * uiScope.
 */
@e_2(c = "com.zendezo.repository.actions.RepoImpl$saveCalibrationResult$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveCalibrationResult extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */CalibrationResult calibrationResult;
    public final/* synthetic */k.q.a.l_2 onResult;

    public SaveCalibrationResult(RepoImpl repoImpl, CalibrationResult calibrationResult, k.q.a.l_2 onResult, d continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.calibrationResult = calibrationResult;
        this.onResult  = onResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        SaveCalibrationResult saveCalibrationResult = new SaveCalibrationResult(repo,
                calibrationResult, onResult, continuation);
        saveCalibrationResult.scope = (x) value;
        return (d<l_2>) (d) saveCalibrationResult;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        SaveCalibrationResult saveCalibrationResult = (SaveCalibrationResult) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        saveCalibrationResult.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);

        CalibrationResultDaoImpl daoImpl = (CalibrationResultDaoImpl) repo.database.calibrationResultDao();
        daoImpl.db.b();
        daoImpl.db.c();
        long id;
        // id is assigned only inside try. If the insert throws, the finally call still runs, the
        // exception leaves this method, and no confirmation is queued, so onResult is never
        // called.
        try {
            id = daoImpl.insertionAdapter.e(calibrationResult);
            daoImpl.db.j();
        } finally {
            daoImpl.db.f();
        }

        // Queued only after the finally block has run, so the callback fires after the write has
        // been finished.
        j.b.a.b.N(repo.uiScope, null, null, new ConfirmCalibrationResultSaved(id, null, this), 3, null);
        return l_2.a;
    }


}

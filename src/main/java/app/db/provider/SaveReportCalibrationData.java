package app.db.provider;

import app.calibration.model.ReportCalibrationData;
import app.dao.ReportCalibrationDataDaoImpl;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Inserts reportCalibrationData and hands the new id to ConfirmReportCalibrationDataSaved on
 * uiScope.
 */
@e_2(c = "com.zendezo.repository.actions.RepoImpl$saveReportCalibrationData$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveReportCalibrationData extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */ReportCalibrationData reportCalibrationData;
    public final/* synthetic */k.q.a.l_2 onResult;

    public SaveReportCalibrationData(RepoImpl repoImpl, ReportCalibrationData reportCalibrationData, k.q.a.l_2 onResult, d continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.reportCalibrationData = reportCalibrationData;
        this.onResult  = onResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        SaveReportCalibrationData saveReportCalibrationData = new SaveReportCalibrationData(repo,
                reportCalibrationData, onResult, continuation);
        saveReportCalibrationData.scope = (x) value;
        return (d<l_2>) (d) saveReportCalibrationData;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        SaveReportCalibrationData saveReportCalibrationData = (SaveReportCalibrationData) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        saveReportCalibrationData.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);

        ReportCalibrationDataDaoImpl daoImpl = (ReportCalibrationDataDaoImpl) repo.database.reportCalibrationDataDao();
        daoImpl.db.b();
        daoImpl.db.c();
        long id;
        // id is assigned only inside try. If the insert throws, the finally call still runs and no
        // confirmation is queued, so onResult never fires.
        try {
            id = daoImpl.insertionAdapter.e(reportCalibrationData);
            daoImpl.db.j();
        } finally {
            daoImpl.db.f();
        }

        // Queued only after the finally block, so the callback follows the completed write.
        j.b.a.b.N(repo.uiScope, null, null, new ConfirmReportCalibrationDataSaved(id, null, this), 3, null);
        return l_2.a;
    }


}

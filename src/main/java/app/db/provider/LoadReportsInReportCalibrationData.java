package app.db.provider;

import android.database.Cursor;

import app.dao.ReportCalibrationDataDaoImpl;

import coroutines.core.x;

import java.util.ArrayList;

import k.l_2;
import k.o.d;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Lists every distinct reportId in reportcalibrationdata and delivers the list through
 * DeliverReportsInReportCalibrationData on uiScope.
 */
@e_2(c = "com.zendezo.repository.actions.RepoImpl$loadReportsInReportCalibrationData$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadReportsInReportCalibrationData extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */k.q.a.l_2 onResult;

    public LoadReportsInReportCalibrationData(RepoImpl repoImpl, k.q.a.l_2 onResult, d continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.onResult  = onResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        LoadReportsInReportCalibrationData loadReportsInReportCalibrationData = new LoadReportsInReportCalibrationData(repo, onResult, continuation);
        loadReportsInReportCalibrationData.scope = (x) value;
        return (d<l_2>) (d) loadReportsInReportCalibrationData;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        // Repeats the work of a() inline; keep both in step.
        d continuation = (d) completion;
        g_2.e(continuation, "completion");
        LoadReportsInReportCalibrationData loadReportsInReportCalibrationData = new LoadReportsInReportCalibrationData(repo, onResult, continuation);
        loadReportsInReportCalibrationData.scope = (x) coroutineScope;
        l_2 unit = l_2.a;
        loadReportsInReportCalibrationData.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);

        ReportCalibrationDataDaoImpl daoImpl = (ReportCalibrationDataDaoImpl) repo.database.reportCalibrationDataDao();
        // The query has no placeholders, hence 0 bind slots.
        h.s.h_2 query = h.s.h_2.c("SELECT distinct reportId FROM reportcalibrationdata", 0);
        daoImpl.db.b();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ArrayList<Long> reportIds;
        try {
            reportIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // DISTINCT treats NULLs as equal, so NULL reportIds yield at most one null
                // element.
                reportIds.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            // Released in finally so a failed read does not leak the cursor.
            cursor.close();
            query.f();
        }

        j.b.a.b.N(repo.uiScope, null, null, new DeliverReportsInReportCalibrationData(reportIds, null, this), 3, null);
        return l_2.a;
    }

}

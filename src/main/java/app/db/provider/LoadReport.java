package app.db.provider;

import android.database.Cursor;

import app.calibration.model.ReportData;
import app.calibration.db.dao.ReportDataDaoImpl;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Loads one reportdata row for reportId and passes it, or null, to DeliverReport on uiScope.
 */
@e_2(c = "com.zendezo.repository.actions.RepoImpl$loadReport$3", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadReport extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */long reportId;
    public final/* synthetic */k.q.a.l_2 onResult;

    public LoadReport(RepoImpl repoImpl, long reportId, k.q.a.l_2 onResult, d continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.reportId = reportId;
        this.onResult  = onResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        LoadReport loadReport = new LoadReport(repo, reportId, onResult, continuation);
        loadReport.scope = (x) value;
        return (d<l_2>) (d) loadReport;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        LoadReport loadReport = (LoadReport) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        loadReport.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);

        ReportDataDaoImpl daoImpl = (ReportDataDaoImpl) repo.database.reportDataDao();
        h.s.h_2 query = h.s.h_2.c("SELECT * FROM reportdata WHERE id LIKE ?", 1);
        query.d(1, reportId);
        daoImpl.db.b();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ReportData reportData;
        try {
            int idColumn = h.r.a.e(cursor, "id");
            int deviceIuColumn = h.r.a.e(cursor, "deviceIu");
            int deviceKiColumn = h.r.a.e(cursor, "deviceKi");
            int dateColumn = h.r.a.e(cursor, "date");
            int standTypeColumn = h.r.a.e(cursor, "standType");
            // Only the first row is used. No match leaves reportData null, which is still
            // delivered.
            if (cursor.moveToFirst()) {
                // id and date are read as primitive longs with no null check, unlike the nullable
                // ids elsewhere.
                long rowId = cursor.getLong(idColumn);
                String deviceIu = cursor.getString(deviceIuColumn);
                String deviceKi = cursor.getString(deviceKiColumn);
                long date = cursor.getLong(dateColumn);
                String standType = cursor.getString(standTypeColumn);
                reportData = new ReportData(rowId, deviceIu, deviceKi, date, standType);
            } else {
                reportData = null;
            }
        } finally {
            // Released in finally so a failed read does not leave the cursor open.
            cursor.close();
            query.f();
        }

        j.b.a.b.N(repo.uiScope, null, null, new DeliverReport(reportData, null, this), 3, null);

        return l_2.a;
    }
}

package app.db.provider;

import android.database.Cursor;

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
 * Returns only the first reportcalibrationdata row for reportId. A report can have several rows,
 * as LoadCalibrationDataIdList reads them all, but the rest are dropped here.
 */
@e_2(c = "com.zendezo.repository.actions.RepoImpl$loadReportCalibrationData$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadReportCalibrationData extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */long reportId;
    public final/* synthetic */k.q.a.l_2 onResult;

    public LoadReportCalibrationData(RepoImpl repoImpl, long reportId, k.q.a.l_2 onResult, d continuation) {
        super(2, continuation);
        this.repo = repoImpl;
        this.reportId = reportId;
        this.onResult = onResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        LoadReportCalibrationData loadReportCalibrationData = new LoadReportCalibrationData(repo,
                reportId, onResult, continuation);
        loadReportCalibrationData.scope = (x) value;
        return (d<l_2>) (d) loadReportCalibrationData;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        LoadReportCalibrationData loadReportCalibrationData = (LoadReportCalibrationData) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        loadReportCalibrationData.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);

        ReportCalibrationDataDaoImpl daoImpl = (ReportCalibrationDataDaoImpl) repo.database.reportCalibrationDataDao();
        h.s.h_2 query = h.s.h_2.c("SELECT * FROM reportcalibrationdata WHERE reportId LIKE ?", 1);
        query.d(1, reportId);
        daoImpl.db.b();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ReportCalibrationData reportCalibrationData;
        try {
            int idColumn = h.r.a.e(cursor, "id");
            int identificationDataIdColumn = h.r.a.e(cursor, "identificationDataId");
            int calibrationDataIdColumn = h.r.a.e(cursor, "calibrationDataId");
            int reportIdColumn = h.r.a.e(cursor, "reportId");
            // No matching row leaves the result null, and that null is still delivered.
            if (cursor.moveToFirst()) {
                // Only the row id keeps NULL as null; the three link ids are read as primitive
                // longs.
                Long rowId = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                long identificationDataId = cursor.getLong(identificationDataIdColumn);
                long calibrationDataId = cursor.getLong(calibrationDataIdColumn);
                long storedReportId = cursor.getLong(reportIdColumn);
                reportCalibrationData = new ReportCalibrationData(rowId, identificationDataId, calibrationDataId, storedReportId);
            } else {
                reportCalibrationData = null;
            }
        } finally {
            // Closed in finally so an exception during the read still releases both.
            cursor.close();
            query.f();
        }

        j.b.a.b.N(repo.uiScope, null, null, new DeliverReportCalibrationData(reportCalibrationData, null, this), 3, null);

        return l_2.a;
    }


}

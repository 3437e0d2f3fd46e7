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
 * Reads every calibrationDataId linked to reportId and passes the list to onResult through
 * DeliverCalibrationDataIdList on uiScope.
 */
@e_2(c = "com.zendezo.repository.actions.RepoImpl$loadCalibrationDataIdList$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadCalibrationDataIdList extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */long reportId;
    public final/* synthetic */k.q.a.l_2 onResult;

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);

        ReportCalibrationDataDaoImpl daoImpl = (ReportCalibrationDataDaoImpl) repo.database.reportCalibrationDataDao();
        // The single placeholder is filled at position 1; SQL parameter positions start at 1, not
        // 0.
        h.s.h_2 query = h.s.h_2.c("SELECT calibrationDataId FROM reportcalibrationdata WHERE reportId LIKE ?", 1);
        query.d(1, reportId);
        daoImpl.db.b();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ArrayList<Long> ids;
        try {
            // A NULL cell becomes a null element, so consumers must allow nulls. When nothing
            // matches, the list is empty, never null.
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            // Closed in finally so a failed read still releases the cursor and the query.
            cursor.close();
            query.f();
        }

        // the callback runs on the UI scope
        j.b.a.b.N(repo.uiScope, null, null, new DeliverCalibrationDataIdList(ids, null, this), 3, null);

        return l_2.a;
    }

    public LoadCalibrationDataIdList(RepoImpl repoImpl, long reportId, k.q.a.l_2 onResult, d continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.reportId = reportId;
        this.onResult  = onResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        LoadCalibrationDataIdList loadCalibrationDataIdList = new LoadCalibrationDataIdList(repo,
                reportId, onResult, continuation);
        loadCalibrationDataIdList.scope = (x) value;
        return (d<l_2>) (d) loadCalibrationDataIdList;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        // Runs a fresh copy bound to the given scope; that copy, not this instance, queues the
        // delivery.
        LoadCalibrationDataIdList loadCalibrationDataIdList = (LoadCalibrationDataIdList) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        loadCalibrationDataIdList.f(unit);
        return unit;
    }

}

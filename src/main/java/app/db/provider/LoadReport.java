/*
 * Reads the reportdata row for one report id and hands it, or null when there is none, to the
 * callback given to RepoImpl.loadStatus. RepoImpl passes a new instance with ioScope to j.b.a.b.N.
 * invokeSuspend queries reportdata and maps the first row's five columns into a ReportData. It
 * then passes a DeliverReport, carrying that value and this instance, with repo.uiScope to
 * j.b.a.b.N. If the query throws, no DeliverReport is made and the callback is not called.
 */
package app.db.provider;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.calibration.model.ReportData;
import app.calibration.db.dao.ReportDataDaoImpl;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import k.q.b.g_2;

@DebugMetadata(c = "com.zendezo.repository.actions.RepoImpl$loadReport$3", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadReport extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */long reportId;
    public final/* synthetic */Function1 onResult;

    public LoadReport(RepoImpl repoImpl, long reportId, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.reportId = reportId;
        this.onResult  = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        LoadReport loadReport = new LoadReport(repo, reportId, onResult, continuation);
        loadReport.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loadReport;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        LoadReport loadReport = (LoadReport) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        loadReport.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);

        ReportDataDaoImpl daoImpl = (ReportDataDaoImpl) repo.database.reportDataDao();
        // reportId is bound as a number with no wildcard, so LIKE matches only that exact value: 3
        // matches 3, not 13.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reportdata WHERE id LIKE ?", 1);
        query.bindLong(1, reportId);
        // This Room check throws IllegalStateException on the main thread unless main-thread
        // queries were allowed.
        daoImpl.db.assertNotMainThread();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ReportData reportData;
        try {
            int idColumn = h.r.a.e(cursor, "id");
            int deviceIuColumn = h.r.a.e(cursor, "deviceIu");
            int deviceKiColumn = h.r.a.e(cursor, "deviceKi");
            int dateColumn = h.r.a.e(cursor, "date");
            int standTypeColumn = h.r.a.e(cursor, "standType");
            // Only the first row counts; with no row the result is null, and DeliverReport passes
            // that null on.
            if (cursor.moveToFirst()) {
                // id and date are read as primitive longs, so an SQL NULL in either has no null
                // form here, unlike the nullable ids read in the other loaders.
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
            // Runs whether or not mapping succeeded; the released query returns to Room's pool.
            cursor.close();
            query.release();
        }

        j.b.a.b.N(repo.uiScope, null, null, new DeliverReport(reportData, null, this), 3, null);

        return l_2.a;
    }
}

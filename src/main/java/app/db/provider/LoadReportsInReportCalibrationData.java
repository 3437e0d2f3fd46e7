/*
 * Collects every distinct reportId present in reportcalibrationdata and hands the list to the
 * callback given to RepoImpl.loadIds. RepoImpl passes a new instance with ioScope to j.b.a.b.N.
 * invokeSuspend runs a query with no parameters, copies its single column into an ArrayList and
 * closes the cursor. It then passes a DeliverReportsInReportCalibrationData, holding the list and
 * this instance, with repo.uiScope to j.b.a.b.N, and that object calls this instance's onResult.
 * An empty table gives an empty list, which is still delivered.
 */
package app.db.provider;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.dao.ReportCalibrationDataDaoImpl;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import k.q.b.g_2;

@DebugMetadata(c = "com.zendezo.repository.actions.RepoImpl$loadReportsInReportCalibrationData$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadReportsInReportCalibrationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */Function1 onResult;

    public LoadReportsInReportCalibrationData(RepoImpl repoImpl, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.onResult  = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        LoadReportsInReportCalibrationData loadReportsInReportCalibrationData = new LoadReportsInReportCalibrationData(repo, onResult, continuation);
        loadReportsInReportCalibrationData.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loadReportsInReportCalibrationData;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        // Repeats the work of create() inline; keep both in step.
        Continuation continuation = completion;
        g_2.e(continuation, "completion");
        LoadReportsInReportCalibrationData loadReportsInReportCalibrationData = new LoadReportsInReportCalibrationData(repo, onResult, continuation);
        loadReportsInReportCalibrationData.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        loadReportsInReportCalibrationData.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);

        ReportCalibrationDataDaoImpl daoImpl = (ReportCalibrationDataDaoImpl) repo.database.reportCalibrationDataDao();
        // The bind count is 0 because the query has no placeholders. DISTINCT keeps each reportId
        // once and folds NULLs into one row. The order is not fixed, since there is no ORDER BY.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT distinct reportId FROM reportcalibrationdata", 0);
        // This Room check throws IllegalStateException on the main thread unless main-thread
        // queries were allowed.
        daoImpl.db.assertNotMainThread();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ArrayList<Long> reportIds;
        try {
            // Sized from the row count, so the list never grows while rows are added.
            reportIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only selected column; a NULL reportId becomes a null element.
                reportIds.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            // Closing and releasing run even if reading throws, in which case nothing is
            // delivered.
            cursor.close();
            query.release();
        }

        j.b.a.b.N(repo.uiScope, null, null, new DeliverReportsInReportCalibrationData(reportIds, null, this), 3, null);
        return l_2.a;
    }

}

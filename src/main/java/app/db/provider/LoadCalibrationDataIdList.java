/*
 * Reads, off the main thread, the calibrationDataId of every reportcalibrationdata row whose
 * reportId matches the given id, and hands the list to the caller of RepoImpl.loadIdsFor. RepoImpl
 * passes a new instance with ioScope to j.b.a.b.N. invokeSuspend runs the query and collects its
 * single column into an ArrayList. It then passes a DeliverCalibrationDataIdList, holding the list
 * and this instance, with repo.uiScope to j.b.a.b.N, and that object reads this instance's
 * onResult. If the query throws, no delivery object is made and onResult is not called.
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

@DebugMetadata(c = "com.zendezo.repository.actions.RepoImpl$loadCalibrationDataIdList$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadCalibrationDataIdList extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */long reportId;
    public final/* synthetic */Function1 onResult;

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);

        ReportCalibrationDataDaoImpl daoImpl = (ReportCalibrationDataDaoImpl) repo.database.reportCalibrationDataDao();
        // reportId is bound as a number with no % or _ wildcard, so LIKE matches only the same
        // text: 7 matches a stored 7, not 17 or 70. There is no ORDER BY, so ids come in whatever
        // order SQLite returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT calibrationDataId FROM reportcalibrationdata WHERE reportId LIKE ?", 1);
        query.bindLong(1, reportId);
        // This Room check throws IllegalStateException on the main thread unless the configuration
        // allowed main-thread queries.
        daoImpl.db.assertNotMainThread();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ArrayList<Long> ids;
        try {
            // Sized from the row count, so adding every row never grows the array.
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only selected column; a NULL becomes a null entry rather than 0.
                ids.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            // Runs even if reading fails: the cursor is closed and the query goes back to Room's
            // pool, so neither may be touched afterwards.
            cursor.close();
            query.release();
        }

        // the callback runs on the UI scope
        j.b.a.b.N(repo.uiScope, null, null, new DeliverCalibrationDataIdList(ids, null, this), 3, null);

        return l_2.a;
    }

    // Argument order is repo, reportId, onResult, continuation; create relies on it.
    public LoadCalibrationDataIdList(RepoImpl repoImpl, long reportId, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.reportId = reportId;
        this.onResult  = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        LoadCalibrationDataIdList loadCalibrationDataIdList = new LoadCalibrationDataIdList(repo,
                reportId, onResult, continuation);
        loadCalibrationDataIdList.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loadCalibrationDataIdList;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        LoadCalibrationDataIdList loadCalibrationDataIdList = (LoadCalibrationDataIdList) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        loadCalibrationDataIdList.invokeSuspend(unit);
        return unit;
    }

}

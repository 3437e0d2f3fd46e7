/*
 * Fetches the calibrationresult rows whose id is in a caller-supplied list and hands them, as
 * CalibrationResult objects, to the callback given to RepoImpl.loadRecords. RepoImpl passes a new
 * instance with ioScope to j.b.a.b.N. invokeSuspend builds an IN query with one placeholder per
 * list element, binds the ids and maps each row. It then passes a DeliverCalibrationResultList,
 * holding the list and this instance, with repo.uiScope to j.b.a.b.N, and that object calls this
 * instance's onResult.
 */
package app.db.provider;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.calibration.model.CalibrationResult;
import app.dao.CalibrationResultDaoImpl;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import k.q.b.g_2;

@DebugMetadata(c = "com.zendezo.repository.actions.RepoImpl$loadCalibrationResultList$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadCalibrationResultList extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */List idList;
    public final/* synthetic */Function1 onResult;

    public LoadCalibrationResultList(RepoImpl repoImpl, List list, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.idList = list;
        this.onResult  = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        LoadCalibrationResultList loadCalibrationResultList = new LoadCalibrationResultList(repo,
                idList, onResult, continuation);
        loadCalibrationResultList.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loadCalibrationResultList;
    }

    // Repeats the work of create() inline instead of calling it; keep both in step if either changes.
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        Continuation continuation = completion;
        g_2.e(continuation, "completion");
        LoadCalibrationResultList loadCalibrationResultList = new LoadCalibrationResultList(repo, idList, onResult, continuation);
        loadCalibrationResultList.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        loadCalibrationResultList.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);

        CalibrationResultDaoImpl daoImpl = (CalibrationResultDaoImpl) repo.database.calibrationResultDao();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM calibrationresult WHERE id IN (");
        // One placeholder per element, with commas between them: 3 ids give "SELECT * FROM
        // calibrationresult WHERE id IN (?,?,?)". An empty list gives "IN ()", which SQLite
        // accepts and which matches no row.
        int size = idList.size();
        for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < size - 1) {
                builder.append(",");
            }
        }
        // The second argument is the bind count and must equal the number of placeholders, hence
        // size is reused.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int index = 1;
        // Binding starts at index 1, as SQLite parameters are 1-based, and follows list order. A
        // null id is bound as NULL, which never matches under IN, so it adds no row. Repeated ids
        // do not repeat rows, and rows come back in SQLite's order, not the list's.
        for (Long id : (List<Long>) idList) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, id);
            }
            index++;
        }
        // This Room check throws IllegalStateException on the main thread unless main-thread
        // queries were allowed.
        daoImpl.db.assertNotMainThread();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ArrayList<CalibrationResult> results;
        try {
            // All five column positions are taken once, before any row is read, and the loop then
            // reads by position.
            int idColumn = h.r.a.e(cursor, "id");
            int titleColumn = h.r.a.e(cursor, "title");
            int attrColumn = h.r.a.e(cursor, "attr");
            int valueEtaloneColumn = h.r.a.e(cursor, "valueEtalone");
            int valueColumn = h.r.a.e(cursor, "value");
            results = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and value keep SQL NULL as null; valueEtalone is read as a primitive double
                // and has no null case.
                Long rowId = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                String title = cursor.getString(titleColumn);
                String attr = cursor.getString(attrColumn);
                double valueEtalone = cursor.getDouble(valueEtaloneColumn);
                Double value = cursor.isNull(valueColumn) ? null : Double.valueOf(cursor.getDouble(valueColumn));
                results.add(new CalibrationResult(rowId, title, attr, valueEtalone, value));
            }
        } finally {
            // Runs even when mapping throws; the released query returns to Room's pool and must
            // not be used again.
            cursor.close();
            query.release();
        }

        // Reached only after the cursor is closed without error; if reading throws, nothing is
        // delivered and onResult is not called.
        j.b.a.b.N(repo.uiScope, null, null, new DeliverCalibrationResultList(results, null, this), 3, null);
        return l_2.a;
    }

}

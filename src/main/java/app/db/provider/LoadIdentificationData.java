/*
 * Looks up one identificationdata row by id and hands it, or null, to the callback given to
 * RepoImpl.loadDetails. RepoImpl passes a new instance with ioScope to j.b.a.b.N. invokeSuspend
 * runs a one-parameter query, maps the first row's six columns into an IdentificationData and
 * releases the cursor and query. It then passes a DeliverIdentificationData, holding the result
 * and this instance, with repo.uiScope to j.b.a.b.N. That object reads onResult from this
 * instance. If the query or the mapping throws, no delivery is made.
 */
package app.db.provider;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.calibration.model.IdentificationData;
import app.dao.IdentificationDataDaoImpl;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import k.q.b.g_2;

@DebugMetadata(c = "com.zendezo.repository.actions.RepoImpl$loadIdentificationData$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadIdentificationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */long id;
    public final/* synthetic */Function1 onResult;

    public LoadIdentificationData(RepoImpl repoImpl, long id, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.id = id;
        this.onResult  = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        LoadIdentificationData loadIdentificationData = new LoadIdentificationData(repo,
                id, onResult, continuation);
        loadIdentificationData.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loadIdentificationData;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        LoadIdentificationData loadIdentificationData = (LoadIdentificationData) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        loadIdentificationData.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);

        IdentificationDataDaoImpl daoImpl = (IdentificationDataDaoImpl) repo.database.identificationDataDao();
        // The bound id has no wildcard, so LIKE matches only the same textual value: id 5 matches
        // 5, not 15 or 50.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM identificationdata WHERE id LIKE ?", 1);
        query.bindLong(1, id);
        // This Room check throws IllegalStateException on the main thread unless the configuration
        // allowed main-thread queries.
        daoImpl.db.assertNotMainThread();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        IdentificationData identificationData;
        try {
            // All six positions are taken before the row is read, so the mapping below reads by
            // position only.
            int idColumn = h.r.a.e(cursor, "id");
            int loginColumn = h.r.a.e(cursor, "login");
            int nameColumn = h.r.a.e(cursor, "name");
            int surNameColumn = h.r.a.e(cursor, "surName");
            int secondNameColumn = h.r.a.e(cursor, "secondName");
            int organizationColumn = h.r.a.e(cursor, "organization");
            // Only the first row is read; any others are ignored. With no row the result is null,
            // and DeliverIdentificationData then hands null to the callback.
            if (cursor.moveToFirst()) {
                // id stays null for an SQL NULL, while the five text columns keep whatever
                // getString returns.
                Long rowId = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                String login = cursor.getString(loginColumn);
                String name = cursor.getString(nameColumn);
                String surName = cursor.getString(surNameColumn);
                String secondName = cursor.getString(secondNameColumn);
                String organization = cursor.getString(organizationColumn);
                identificationData = new IdentificationData(rowId, login, name, surName, secondName, organization);
            } else {
                identificationData = null;
            }
        } finally {
            // Closing and releasing happen even when mapping throws; the released query goes back
            // to Room's pool and must not be reused.
            cursor.close();
            query.release();
        }

        j.b.a.b.N(repo.uiScope, null, null, new DeliverIdentificationData(identificationData, null, this), 3, null);

        return l_2.a;
    }
}

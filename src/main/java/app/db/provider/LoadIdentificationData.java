package app.db.provider;

import android.database.Cursor;

import app.calibration.model.IdentificationData;
import app.dao.IdentificationDataDaoImpl;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Loads one identificationdata row for id and hands it to DeliverIdentificationData on uiScope.
 */
@e_2(c = "com.zendezo.repository.actions.RepoImpl$loadIdentificationData$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadIdentificationData extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */long id;
    public final/* synthetic */k.q.a.l_2 onResult;

    public LoadIdentificationData(RepoImpl repoImpl, long id, k.q.a.l_2 onResult, d continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.id = id;
        this.onResult  = onResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        LoadIdentificationData loadIdentificationData = new LoadIdentificationData(repo,
                id, onResult, continuation);
        loadIdentificationData.scope = (x) value;
        return (d<l_2>) (d) loadIdentificationData;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        LoadIdentificationData loadIdentificationData = (LoadIdentificationData) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        loadIdentificationData.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);

        IdentificationDataDaoImpl daoImpl = (IdentificationDataDaoImpl) repo.database.identificationDataDao();
        h.s.h_2 query = h.s.h_2.c("SELECT * FROM identificationdata WHERE id LIKE ?", 1);
        query.d(1, id);
        daoImpl.db.b();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        IdentificationData identificationData;
        try {
            // Column positions are looked up by name before reading, so they do not depend on
            // column order.
            int idColumn = h.r.a.e(cursor, "id");
            int loginColumn = h.r.a.e(cursor, "login");
            int nameColumn = h.r.a.e(cursor, "name");
            int surNameColumn = h.r.a.e(cursor, "surName");
            int secondNameColumn = h.r.a.e(cursor, "secondName");
            int organizationColumn = h.r.a.e(cursor, "organization");
            // Only the first row is read; any others are ignored. With no row the result is null,
            // and DeliverIdentificationData then skips the callback.
            if (cursor.moveToFirst()) {
                // id keeps NULL as null. The text columns are passed to IdentificationData as
                // stored.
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
            // Released in finally so an exception while reading still frees the cursor and the
            // query.
            cursor.close();
            query.f();
        }

        j.b.a.b.N(repo.uiScope, null, null, new DeliverIdentificationData(identificationData, null, this), 3, null);

        return l_2.a;
    }
}

package app.db.provider;

import android.database.Cursor;

import app.calibration.model.CalibrationResult;
import app.dao.CalibrationResultDaoImpl;

import coroutines.core.x;

import java.util.ArrayList;
import java.util.List;

import k.l_2;
import k.o.d;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Fetches the calibrationresult rows whose id is in idList and delivers them through
 * DeliverCalibrationResultList on uiScope.
 */
@e_2(c = "com.zendezo.repository.actions.RepoImpl$loadCalibrationResultList$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadCalibrationResultList extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */List idList;
    public final/* synthetic */k.q.a.l_2 onResult;

    public LoadCalibrationResultList(RepoImpl repoImpl, List list, k.q.a.l_2 onResult, d continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.idList = list;
        this.onResult  = onResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        LoadCalibrationResultList loadCalibrationResultList = new LoadCalibrationResultList(repo,
                idList, onResult, continuation);
        loadCalibrationResultList.scope = (x) value;
        return (d<l_2>) (d) loadCalibrationResultList;
    }

    // Repeats the work of a() inline instead of calling it; keep both in step if either changes.
    @Override
    public final Object c(Object coroutineScope, Object completion) {
        d continuation = (d) completion;
        g_2.e(continuation, "completion");
        LoadCalibrationResultList loadCalibrationResultList = new LoadCalibrationResultList(repo, idList, onResult, continuation);
        loadCalibrationResultList.scope = (x) coroutineScope;
        l_2 unit = l_2.a;
        loadCalibrationResultList.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);

        CalibrationResultDaoImpl daoImpl = (CalibrationResultDaoImpl) repo.database.calibrationResultDao();
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        // Worked example: three ids give "SELECT * FROM calibrationresult WHERE id IN (?,?,?)"
        // with 3 slots. An empty idList gives "IN ()" with 0 slots.
        builder.append(" FROM calibrationresult WHERE id IN (");
        int size = idList.size();
        for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < size - 1) {
                builder.append(",");
            }
        }
        // The slot count must equal the number of ? written above, or binding by position goes out
        // of range.
        h.s.h_2 query = h.s.h_2.c(builder.append(")").toString(), size + 0);
        int index = 1;
        // Positions start at 1 and follow idList order. A null id takes its own branch because it
        // cannot be unboxed for the long call.
        for (Long id : (List<Long>) idList) {
            if (id == null) {
                query.e(index);
            } else {
                query.d(index, id);
            }
            index++;
        }
        daoImpl.db.b();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ArrayList<CalibrationResult> results;
        try {
            // Column positions are resolved by name once, before the loop, so the select order of
            // columns does not matter.
            int idColumn = h.r.a.e(cursor, "id");
            int titleColumn = h.r.a.e(cursor, "title");
            int attrColumn = h.r.a.e(cursor, "attr");
            int valueEtaloneColumn = h.r.a.e(cursor, "valueEtalone");
            int valueColumn = h.r.a.e(cursor, "value");
            results = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long rowId = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                String title = cursor.getString(titleColumn);
                String attr = cursor.getString(attrColumn);
                // valueEtalone is read without a null check, while id and value keep NULL as null.
                double valueEtalone = cursor.getDouble(valueEtaloneColumn);
                Double value = cursor.isNull(valueColumn) ? null : Double.valueOf(cursor.getDouble(valueColumn));
                results.add(new CalibrationResult(rowId, title, attr, valueEtalone, value));
            }
        } finally {
            cursor.close();
            query.f();
        }

        j.b.a.b.N(repo.uiScope, null, null, new DeliverCalibrationResultList(results, null, this), 3, null);
        return l_2.a;
    }

}

/*
 * Reads the reportcalibrationdata row for a report and hands it, or null, to the callback given to
 * RepoImpl.loadRecord. The id given to loadRecord is compared with the reportId column, not with
 * the row's own id. RepoImpl passes a new instance with ioScope to j.b.a.b.N. invokeSuspend runs
 * the query and maps the first row into a ReportCalibrationData. It then passes a
 * DeliverReportCalibrationData, holding it and this instance, with repo.uiScope to j.b.a.b.N, and
 * that object calls this instance's onResult.
 */
package app.db.provider;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.calibration.model.ReportCalibrationData;
import app.dao.ReportCalibrationDataDaoImpl;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import k.q.b.g_2;

@DebugMetadata(c = "com.zendezo.repository.actions.RepoImpl$loadReportCalibrationData$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class LoadReportCalibrationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */long reportId;
    public final/* synthetic */Function1 onResult;

    public LoadReportCalibrationData(RepoImpl repoImpl, long reportId, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.repo = repoImpl;
        this.reportId = reportId;
        this.onResult = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        LoadReportCalibrationData loadReportCalibrationData = new LoadReportCalibrationData(repo,
                reportId, onResult, continuation);
        loadReportCalibrationData.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loadReportCalibrationData;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        LoadReportCalibrationData loadReportCalibrationData = (LoadReportCalibrationData) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        loadReportCalibrationData.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);

        ReportCalibrationDataDaoImpl daoImpl = (ReportCalibrationDataDaoImpl) repo.database.reportCalibrationDataDao();
        // Several rows can share a reportId. With no ORDER BY, only the one the cursor returns
        // first is used. The bound number has no wildcard, so LIKE matches only the same value: 4
        // matches 4, not 40.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reportcalibrationdata WHERE reportId LIKE ?", 1);
        query.bindLong(1, reportId);
        // This Room check throws IllegalStateException on the main thread unless main-thread
        // queries were allowed.
        daoImpl.db.assertNotMainThread();
        Cursor cursor = h.s.k.b.a(daoImpl.db, query, false, null);
        ReportCalibrationData reportCalibrationData;
        try {
            int idColumn = h.r.a.e(cursor, "id");
            int identificationDataIdColumn = h.r.a.e(cursor, "identificationDataId");
            int calibrationDataIdColumn = h.r.a.e(cursor, "calibrationDataId");
            int reportIdColumn = h.r.a.e(cursor, "reportId");
            // No row gives null, which DeliverReportCalibrationData passes on unchanged.
            if (cursor.moveToFirst()) {
                // Only id may come out null; the three link columns are read as primitive longs.
                Long rowId = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                long identificationDataId = cursor.getLong(identificationDataIdColumn);
                long calibrationDataId = cursor.getLong(calibrationDataIdColumn);
                // Read from the row rather than copied from the reportId field, so it carries the
                // stored column value.
                long storedReportId = cursor.getLong(reportIdColumn);
                reportCalibrationData = new ReportCalibrationData(rowId, identificationDataId, calibrationDataId, storedReportId);
            } else {
                reportCalibrationData = null;
            }
        } finally {
            // Runs even if mapping throws, in which case nothing is delivered and onResult is not
            // called.
            cursor.close();
            query.release();
        }

        j.b.a.b.N(repo.uiScope, null, null, new DeliverReportCalibrationData(reportCalibrationData, null, this), 3, null);

        return l_2.a;
    }


}

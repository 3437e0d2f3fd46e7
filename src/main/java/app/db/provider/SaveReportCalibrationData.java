/*
 * Inserts one ReportCalibrationData in a transaction and hands the new row id to the callback
 * given to RepoImpl.saveEntry. RepoImpl passes a new instance with ioScope to j.b.a.b.N.
 * invokeSuspend gets the DAO from repo.database and inserts through its insertion adapter between
 * beginTransaction and endTransaction. It then passes a ConfirmReportCalibrationDataSaved, holding
 * the id and this instance, with repo.uiScope to j.b.a.b.N. That object reads onResult from this
 * instance and calls it with the id.
 */
package app.db.provider;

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

@DebugMetadata(c = "com.zendezo.repository.actions.RepoImpl$saveReportCalibrationData$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveReportCalibrationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */ReportCalibrationData reportCalibrationData;
    public final/* synthetic */Function1 onResult;

    public SaveReportCalibrationData(RepoImpl repoImpl, ReportCalibrationData reportCalibrationData, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.reportCalibrationData = reportCalibrationData;
        this.onResult  = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        SaveReportCalibrationData saveReportCalibrationData = new SaveReportCalibrationData(repo,
                reportCalibrationData, onResult, continuation);
        saveReportCalibrationData.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) saveReportCalibrationData;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        SaveReportCalibrationData saveReportCalibrationData = (SaveReportCalibrationData) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        saveReportCalibrationData.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);

        ReportCalibrationDataDaoImpl daoImpl = (ReportCalibrationDataDaoImpl) repo.database.reportCalibrationDataDao();
        // This Room check throws IllegalStateException on the main thread unless the configuration
        // allowed main-thread queries.
        daoImpl.db.assertNotMainThread();
        // Begin, mark successful, end must keep this order: endTransaction commits only when
        // setTransactionSuccessful ran, otherwise it rolls the insert back.
        daoImpl.db.beginTransaction();
        long id;
        try {
            // If the insert throws, setTransactionSuccessful is skipped, the finally block rolls
            // back, the exception leaves invokeSuspend and no ConfirmReportCalibrationDataSaved is
            // made, so onResult is never called.
            id = daoImpl.insertionAdapter.insertAndReturnId(reportCalibrationData);
            daoImpl.db.setTransactionSuccessful();
        } finally {
            daoImpl.db.endTransaction();
        }

        // Reached only after a committed transaction; id is the value insertAndReturnId returned
        // for the new row.
        j.b.a.b.N(repo.uiScope, null, null, new ConfirmReportCalibrationDataSaved(id, null, this), 3, null);
        return l_2.a;
    }


}

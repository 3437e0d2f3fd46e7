/*
 * Inserts one CalibrationResult in a transaction and hands the new row id to the callback given to
 * RepoImpl.saveRecord. RepoImpl passes a new instance with ioScope to j.b.a.b.N. invokeSuspend
 * gets the DAO from repo.database and inserts through its insertion adapter between
 * beginTransaction and endTransaction. It then passes a ConfirmCalibrationResultSaved, holding the
 * id and this instance, with repo.uiScope to j.b.a.b.N. That object reads onResult from this
 * instance and calls it with the id.
 */
package app.db.provider;

import app.calibration.model.CalibrationResult;
import app.dao.CalibrationResultDaoImpl;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import k.q.b.g_2;

@DebugMetadata(c = "com.zendezo.repository.actions.RepoImpl$saveCalibrationResult$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveCalibrationResult extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */CalibrationResult calibrationResult;
    public final/* synthetic */Function1 onResult;

    public SaveCalibrationResult(RepoImpl repoImpl, CalibrationResult calibrationResult, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.calibrationResult = calibrationResult;
        this.onResult  = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        SaveCalibrationResult saveCalibrationResult = new SaveCalibrationResult(repo,
                calibrationResult, onResult, continuation);
        saveCalibrationResult.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) saveCalibrationResult;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        SaveCalibrationResult saveCalibrationResult = (SaveCalibrationResult) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        saveCalibrationResult.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);

        CalibrationResultDaoImpl daoImpl = (CalibrationResultDaoImpl) repo.database.calibrationResultDao();
        // This Room check throws IllegalStateException on the main thread unless main-thread
        // queries were allowed.
        daoImpl.db.assertNotMainThread();
        // Begin, mark successful, end must stay in this order: endTransaction commits only if
        // setTransactionSuccessful ran, otherwise it rolls back.
        daoImpl.db.beginTransaction();
        long id;
        try {
            // If the insert throws, setTransactionSuccessful is skipped, the finally block rolls
            // back, the exception leaves invokeSuspend and onResult is never called.
            id = daoImpl.insertionAdapter.insertAndReturnId(calibrationResult);
            daoImpl.db.setTransactionSuccessful();
        } finally {
            daoImpl.db.endTransaction();
        }

        // Reached only after a committed transaction; id is the value insertAndReturnId returned.
        j.b.a.b.N(repo.uiScope, null, null, new ConfirmCalibrationResultSaved(id, null, this), 3, null);
        return l_2.a;
    }


}

/*
 * Inserts one IdentificationData in a transaction and hands the new row id to the callback given
 * to RepoImpl.saveDetails. RepoImpl passes a new instance with ioScope to j.b.a.b.N. invokeSuspend
 * gets the DAO from repo.database and inserts through its insertion adapter between
 * beginTransaction and endTransaction. It then passes a ConfirmIdentificationSaved, holding the id
 * and this instance, with repo.uiScope to j.b.a.b.N. That object reads onResult from this instance
 * and calls it with the id.
 */
package app.db.provider;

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

@DebugMetadata(c = "com.zendezo.repository.actions.RepoImpl$saveIdentification$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveIdentification extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */IdentificationData identificationData;
    public final/* synthetic */Function1 onResult;

    public SaveIdentification(RepoImpl repoImpl, IdentificationData identificationData, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.identificationData = identificationData;
        this.onResult  = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        SaveIdentification saveIdentification = new SaveIdentification(repo,
                identificationData, onResult, continuation);
        saveIdentification.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) saveIdentification;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        SaveIdentification saveIdentification = (SaveIdentification) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        saveIdentification.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);

        IdentificationDataDaoImpl daoImpl = (IdentificationDataDaoImpl) repo.database.identificationDataDao();
        // This Room check throws IllegalStateException on the main thread unless main-thread
        // queries were allowed.
        daoImpl.db.assertNotMainThread();
        // Begin, mark successful, end must keep this order: endTransaction commits only when
        // setTransactionSuccessful ran first, otherwise it rolls back.
        daoImpl.db.beginTransaction();
        long id;
        try {
            // If the insert throws, setTransactionSuccessful is skipped, the finally block rolls
            // back, the exception propagates and onResult is never called.
            id = daoImpl.insertionAdapter.insertAndReturnId(identificationData);
            daoImpl.db.setTransactionSuccessful();
        } finally {
            daoImpl.db.endTransaction();
        }

        // Reached only after a committed transaction; id is the value insertAndReturnId returned.
        j.b.a.b.N(repo.uiScope, null, null, new ConfirmIdentificationSaved(id, null, this), 3, null);
        return l_2.a;
    }


}

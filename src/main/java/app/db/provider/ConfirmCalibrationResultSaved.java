/*
 * Returns the row id from a SaveCalibrationResult run to the callback given to
 * RepoImpl.saveRecord. SaveCalibrationResult builds one with the id from its insert and itself as
 * loader, then hands it with repo.uiScope to j.b.a.b.N. invokeSuspend calls loader.onResult with
 * the id boxed as a Long. create copies the id and loader into a new instance bound to the given
 * completion, and invoke runs that copy's invokeSuspend at once with Unit.
 */
package app.db.provider;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import k.q.b.g_2;

public final class ConfirmCalibrationResultSaved extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */long savedId;
    public final/* synthetic */SaveCalibrationResult loader;

    public ConfirmCalibrationResultSaved(long savedId, Continuation continuation, SaveCalibrationResult saveCalibrationResult) {
        super(2, continuation);
        this.savedId  = savedId;
        this.loader = saveCalibrationResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        ConfirmCalibrationResultSaved confirmCalibrationResultSaved = new ConfirmCalibrationResultSaved(savedId, continuation, loader);
        confirmCalibrationResultSaved.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) confirmCalibrationResultSaved;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        ConfirmCalibrationResultSaved confirmCalibrationResultSaved = (ConfirmCalibrationResultSaved) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        confirmCalibrationResultSaved.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        // Reached only after the insert transaction ended without an exception, so the callback
        // never sees an id from a rolled-back insert.
        loader.onResult.invoke(Long.valueOf(savedId));
        return l_2.a;
    }

}

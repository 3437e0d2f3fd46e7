/*
 * Returns the row id from a SaveIdentification run to the callback given to RepoImpl.saveDetails.
 * SaveIdentification builds one with the id from its insert and itself as loader, then hands it
 * with repo.uiScope to j.b.a.b.N. invokeSuspend calls loader.onResult with that id boxed as a
 * Long. create copies id and loader into a new instance bound to the given completion, and invoke
 * runs that copy's invokeSuspend straight away with Unit.
 */
package app.db.provider;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import k.q.b.g_2;

public final class ConfirmIdentificationSaved extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */long savedId;
    public final/* synthetic */SaveIdentification loader;

    public ConfirmIdentificationSaved(long savedId, Continuation continuation, SaveIdentification saveIdentification) {
        super(2, continuation);
        this.savedId  = savedId;
        this.loader = saveIdentification;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        ConfirmIdentificationSaved confirmIdentificationSaved = new ConfirmIdentificationSaved(savedId, continuation, loader);
        confirmIdentificationSaved.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) confirmIdentificationSaved;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        ConfirmIdentificationSaved confirmIdentificationSaved = (ConfirmIdentificationSaved) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        confirmIdentificationSaved.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        // Runs only when the insert transaction ended without throwing, so the callback never gets
        // an id from a rolled-back insert.
        loader.onResult.invoke(Long.valueOf(savedId));
        return l_2.a;
    }

}

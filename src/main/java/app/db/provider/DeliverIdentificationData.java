/*
 * Carries the IdentificationData result of LoadIdentificationData to the callback given to
 * RepoImpl.loadDetails. LoadIdentificationData builds one with its result and itself as loader,
 * then passes it with repo.uiScope to j.b.a.b.N. create clones the value and loader into an
 * instance bound to the new completion. invoke runs that clone's invokeSuspend immediately and
 * returns Unit.
 */
package app.db.provider;

import app.calibration.model.IdentificationData;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import k.q.b.g_2;

/**
 * Runs on uiScope for LoadIdentificationData. Like DeliverReport, it passes null on when the row
 * is missing.
 */
public final class DeliverIdentificationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */IdentificationData identificationData;
    public final/* synthetic */LoadIdentificationData loader;

    public DeliverIdentificationData(IdentificationData identificationData, Continuation continuation, LoadIdentificationData loadIdentificationData) {
        super(2, continuation);
        this.identificationData = identificationData;
        this.loader = loadIdentificationData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverIdentificationData deliverIdentificationData = new DeliverIdentificationData(identificationData, continuation, loader);
        deliverIdentificationData.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) deliverIdentificationData;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        DeliverIdentificationData deliverIdentificationData = (DeliverIdentificationData) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        deliverIdentificationData.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        // null is delivered when no row was found
        if (identificationData==null) {
            // Both branches end in the same onResult call with the same value, so the callback's
            // behaviour does not depend on which branch ran.
            loader.onResult.invoke(null);
        } else {
            // A found row reaches the loader's callback as it is.
            loader.onResult.invoke(identificationData);
        }
        return l_2.a;
    }

}

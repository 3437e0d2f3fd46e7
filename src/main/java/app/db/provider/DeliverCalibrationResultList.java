/*
 * Hands the CalibrationResult list built by LoadCalibrationResultList to the callback given to
 * RepoImpl.loadRecords. The loader builds one with its list and itself, then passes it with
 * repo.uiScope to j.b.a.b.N. invokeSuspend calls loader.onResult with that very list object.
 * create makes a new instance sharing list and loader, and invoke runs it straight away with Unit.
 */
package app.db.provider;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import k.q.b.g_2;

public final class DeliverCalibrationResultList extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */List results;
    public final/* synthetic */LoadCalibrationResultList loader;

    public DeliverCalibrationResultList(List list, Continuation continuation, LoadCalibrationResultList loadCalibrationResultList) {
        super(2, continuation);
        this.results = list;
        this.loader = loadCalibrationResultList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverCalibrationResultList deliverCalibrationResultList = new DeliverCalibrationResultList(results, continuation, loader);
        deliverCalibrationResultList.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) deliverCalibrationResultList;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        DeliverCalibrationResultList deliverCalibrationResultList = (DeliverCalibrationResultList) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        deliverCalibrationResultList.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        // results can be empty, for example when no id in the list matched a row; the callback
        // still runs once.
        loader.onResult.invoke(results);
        return l_2.a;
    }

}

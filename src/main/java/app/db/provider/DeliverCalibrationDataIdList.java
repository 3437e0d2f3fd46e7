/*
 * Hands the calibrationDataId values read by LoadCalibrationDataIdList to the callback given to
 * RepoImpl.loadIdsFor. The loader builds one with its list and itself, then passes it with
 * repo.uiScope to j.b.a.b.N. invokeSuspend calls loader.onResult with that same list object, not a
 * copy. create makes a new instance sharing the list and loader, and invoke runs it at once with
 * Unit.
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

public final class DeliverCalibrationDataIdList extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */List ids;
    public final/* synthetic */LoadCalibrationDataIdList loader;

    public DeliverCalibrationDataIdList(List list, Continuation continuation, LoadCalibrationDataIdList loadCalibrationDataIdList) {
        super(2, continuation);
        this.ids = list;
        this.loader = loadCalibrationDataIdList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverCalibrationDataIdList deliverCalibrationDataIdList = new DeliverCalibrationDataIdList(ids, continuation, loader);
        deliverCalibrationDataIdList.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) deliverCalibrationDataIdList;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        DeliverCalibrationDataIdList deliverCalibrationDataIdList = (DeliverCalibrationDataIdList) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        deliverCalibrationDataIdList.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        // The list may hold null entries and repeats, exactly as the query returned them; nothing
        // is filtered here.
        loader.onResult.invoke(ids);
        return l_2.a;
    }

}

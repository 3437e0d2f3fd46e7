package app.db.provider;

import coroutines.core.x;

import java.util.List;

import k.l_2;
import k.o.d;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Runs on uiScope and passes the rows found by LoadCalibrationResultList to its onResult.
 */
public final class DeliverCalibrationResultList extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */List results;
    public final/* synthetic */LoadCalibrationResultList loader;

    public DeliverCalibrationResultList(List list, d continuation, LoadCalibrationResultList loadCalibrationResultList) {
        super(2, continuation);
        this.results = list;
        this.loader = loadCalibrationResultList;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverCalibrationResultList deliverCalibrationResultList = new DeliverCalibrationResultList(results, continuation, loader);
        deliverCalibrationResultList.scope = (x) value;
        return (d<l_2>) (d) deliverCalibrationResultList;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        DeliverCalibrationResultList deliverCalibrationResultList = (DeliverCalibrationResultList) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        deliverCalibrationResultList.f(unit);
        return unit;
    }
    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);
        // An empty list is still delivered, so onResult always fires once the query completes.
        loader.onResult.d(results);
        return l_2.a;
    }

}

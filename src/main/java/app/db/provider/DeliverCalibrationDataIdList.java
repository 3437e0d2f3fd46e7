package app.db.provider;

import coroutines.core.x;

import java.util.List;

import k.l_2;
import k.o.d;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Second half of LoadCalibrationDataIdList. It runs on uiScope and hands the loaded ids to the
 * loader's onResult.
 */
public final class DeliverCalibrationDataIdList extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */List ids;
    public final/* synthetic */LoadCalibrationDataIdList loader;

    public DeliverCalibrationDataIdList(List list, d continuation, LoadCalibrationDataIdList loadCalibrationDataIdList) {
        super(2, continuation);
        this.ids = list;
        this.loader = loadCalibrationDataIdList;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverCalibrationDataIdList deliverCalibrationDataIdList = new DeliverCalibrationDataIdList(ids, continuation, loader);
        deliverCalibrationDataIdList.scope = (x) value;
        return (d<l_2>) (d) deliverCalibrationDataIdList;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        DeliverCalibrationDataIdList deliverCalibrationDataIdList = (DeliverCalibrationDataIdList) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        deliverCalibrationDataIdList.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);
        // The list is passed as read: possibly empty, with null elements for NULL cells.
        loader.onResult.d(ids);
        return l_2.a;
    }

}

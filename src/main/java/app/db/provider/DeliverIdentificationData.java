package app.db.provider;

import app.calibration.model.IdentificationData;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Runs on uiScope for LoadIdentificationData. Unlike DeliverReport, it never passes null on, so a
 * caller waiting on onResult gets no signal when the row is missing.
 */
public final class DeliverIdentificationData extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */IdentificationData identificationData;
    public final/* synthetic */LoadIdentificationData loader;

    public DeliverIdentificationData(IdentificationData identificationData, d continuation, LoadIdentificationData loadIdentificationData) {
        super(2, continuation);
        this.identificationData = identificationData;
        this.loader = loadIdentificationData;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverIdentificationData deliverIdentificationData = new DeliverIdentificationData(identificationData, continuation, loader);
        deliverIdentificationData.scope = (x) value;
        return (d<l_2>) (d) deliverIdentificationData;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        DeliverIdentificationData deliverIdentificationData = (DeliverIdentificationData) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        deliverIdentificationData.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);
        // nothing is delivered when no row was found
        if (identificationData==null) {
        } else {
            // Only a found row reaches the loader's callback.
            loader.onResult.d(identificationData);
        }
        return l_2.a;
    }

}

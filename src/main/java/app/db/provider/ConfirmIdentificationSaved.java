package app.db.provider;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Runs on uiScope and passes the id from SaveIdentification to its caller.
 */
public final class ConfirmIdentificationSaved extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */long savedId;
    public final/* synthetic */SaveIdentification loader;

    public ConfirmIdentificationSaved(long savedId, d continuation, SaveIdentification saveIdentification) {
        super(2, continuation);
        this.savedId  = savedId;
        this.loader = saveIdentification;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        ConfirmIdentificationSaved confirmIdentificationSaved = new ConfirmIdentificationSaved(savedId, continuation, loader);
        confirmIdentificationSaved.scope = (x) value;
        return (d<l_2>) (d) confirmIdentificationSaved;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        ConfirmIdentificationSaved confirmIdentificationSaved = (ConfirmIdentificationSaved) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        confirmIdentificationSaved.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);
        // Boxed to Long because onResult takes an object, not a primitive long.
        loader.onResult.d(new Long(savedId));
        return l_2.a;
    }

}

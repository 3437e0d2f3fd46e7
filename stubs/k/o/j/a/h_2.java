/*
 * Stand-in: the obfuscated name of kotlin.coroutines.jvm.internal.SuspendLambda, the base of the
 * decompiled coroutine bodies: a = create, f = invokeSuspend (their invoke, c, is k.q.a.p's). The
 * library calls the real names; each hands on to the obfuscated one, passing the library's scope
 * and continuation on as coroutines.core.x and k.o.d.
 */
package k.o.j.a;

import coroutines.core.x;

import k.o.d;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class h_2 extends SuspendLambda implements d<Object> {
    public h_2(int arity, d completion) {
        super(arity, completion);
    }

    /** create */
    public abstract d<?> a(Object value, d<?> completion);

    /** invokeSuspend */
    public abstract Object f(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) a(scope(value), d.of(completion));
    }

    @Override
    public Object invokeSuspend(Object result) {
        return f(result);
    }

    private static Object scope(Object value) {
        return value instanceof CoroutineScope ? x.of((CoroutineScope) value) : value;
    }
}

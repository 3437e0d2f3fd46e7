/*
 * Stand-in: the obfuscated name of kotlin.jvm.functions.Function2 under which the decompiled
 * coroutine bodies are typed; c = invoke. invoke hands on to c, passing a scope and a
 * continuation from the library on as coroutines.core.x and k.o.d.
 */
package k.q.a;

import coroutines.core.x;

import k.o.d;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public interface p<P1, P2, R> extends Function2<P1, P2, R> {
    /** invoke */
    Object c(Object p1, Object p2);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    default R invoke(P1 p1, P2 p2) {
        Object first = p1 instanceof CoroutineScope ? x.of((CoroutineScope) p1) : p1;
        Object second = p2 instanceof Continuation ? d.of((Continuation) p2) : p2;
        return (R) c(first, second);
    }
}

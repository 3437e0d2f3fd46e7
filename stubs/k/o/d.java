/*
 * Stand-in: the obfuscated name under which the decompiled coroutine bodies take
 * kotlin.coroutines.Continuation; d() = getContext(). of() hands a continuation from the library
 * on under this name: its context and its resumption are the continuation's own.
 */
package k.o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d<T> extends Continuation<T> {
    /** getContext */
    default CoroutineContext d() {
        return getContext();
    }

    @SuppressWarnings("unchecked")
    static <T> d<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof d) {
            return (d<T>) continuation;
        }
        return new d<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}

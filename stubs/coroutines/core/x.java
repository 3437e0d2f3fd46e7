/*
 * Stand-in: the obfuscated name under which the decompiled coroutine bodies keep their
 * kotlinx.coroutines.CoroutineScope; of() hands a scope from the library on under this name.
 */
package coroutines.core;

import kotlinx.coroutines.CoroutineScope;

public interface x extends CoroutineScope {
    /** The given scope under this name: its context is the scope's own. */
    static x of(CoroutineScope scope) {
        if (scope == null || scope instanceof x) {
            return (x) scope;
        }
        return scope::getCoroutineContext;
    }
}

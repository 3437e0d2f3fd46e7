/*
 * Stand-in: the obfuscated name under which the decompiled code reads kotlinx.coroutines' GlobalScope;
 * h hands on to the real GlobalScope.INSTANCE.
 */
package coroutines.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class q0 {
    public static final CoroutineScope h = GlobalScope.INSTANCE;

    private q0() {
    }
}

/*
 * Stand-in: the obfuscated name under which the decompiled code reads kotlinx.coroutines' Dispatchers;
 * b_3 hands on to the real Dispatchers.IO.
 */
package coroutines.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class g0 {
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private g0() {
    }
}

/*
 * Stand-in: the obfuscated name under which the decompiled code reads kotlinx.coroutines' main
 * dispatcher (MainDispatcherLoader.dispatcher); b_3 hands on to the real Dispatchers.Main.
 */
package f.a.a;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class k_2 {
    public static final MainCoroutineDispatcher b_3 = Dispatchers.getMain();

    private k_2() {
    }
}

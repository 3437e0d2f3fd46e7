/*
 * Stand-in: the obfuscated name under which the decompiled code calls kotlin.collections.CollectionsKt;
 * each member hands on to the real stdlib function.
 */
package k.n;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c {
    private c() {
    }

    /** CollectionsKt.arrayListOf(elements) */
    @SafeVarargs
    public static <T> ArrayList<T> a(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** CollectionsKt.listOf(elements) */
    @SafeVarargs
    public static <T> List<T> f(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}

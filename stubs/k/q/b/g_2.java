/*
 * Stand-in: the obfuscated name under which the decompiled code calls Kotlin's
 * kotlin.jvm.internal.Intrinsics. Each member hands on to the real stdlib method.
 */
package k.q.b;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    /** checkNotNullParameter */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void j(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

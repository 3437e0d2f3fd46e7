/*
 * Stand-in: the obfuscated package under which the decompiled code calls Kotlin's
 * kotlin.jvm.internal.Intrinsics, by its real member names and by the obfuscated ones
 * (e, d, j, a, f). Each member hands on to the real stdlib method.
 */
package k.q.b;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        // This hands on to checkNotNullParameter, so a null throws NullPointerException, unlike
        // the stdlib's checkParameterIsNotNull, which throws IllegalArgumentException.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        // A null throws NullPointerException here, while the stdlib's
        // checkExpressionValueIsNotNull throws IllegalStateException.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** checkNotNullParameter */
    public static void e(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /** checkNotNullParameter, for an extension receiver */
    public static void f(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void d(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void j(String property) {
        throwUninitializedPropertyAccessException(property);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }
}

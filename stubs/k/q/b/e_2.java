/*
 * Stand-in: the obfuscated name of kotlin.jvm.internal.DefaultConstructorMarker, the type of the
 * last parameter of a constructor Kotlin adds for its callers; it only tells that constructor
 * apart and is never made: callers pass null.
 */
package k.q.b;

public final class e_2 {
    private e_2() {
    }
}

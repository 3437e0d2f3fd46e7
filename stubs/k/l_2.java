/*
 * Stand-in: the obfuscated name under which the decompiled code reads kotlin.Unit's instance;
 * a hands on to the real Unit.INSTANCE.
 */
package k;

import kotlin.Unit;

public final class l_2 {
    public static final Unit a = Unit.INSTANCE;

    private l_2() {
    }
}

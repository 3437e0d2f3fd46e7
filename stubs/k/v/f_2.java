/*
 * Stand-in: the obfuscated name under which the decompiled code calls kotlin.text.StringsKt;
 * each member hands on to the real stdlib function.
 */
package k.v;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    /** StringsKt.startsWith(text, prefix, ignoreCase) with its default (mask bit 2: ignoreCase = false) */
    public static boolean a(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** StringsKt.trim(text) */
    public static CharSequence p(CharSequence text) {
        return StringsKt.trim(text);
    }
}

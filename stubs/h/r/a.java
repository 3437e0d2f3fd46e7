/*
 * Stand-in: the obfuscated name under which the decompiled database code calls Room's
 * androidx.room.util.CursorUtil; e hands on to the real CursorUtil.getColumnIndexOrThrow.
 */
package h.r;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a {
    private a() {
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

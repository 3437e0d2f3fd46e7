/*
 * Stand-in: the obfuscated name under which the decompiled database code calls Room's
 * androidx.room.util.DBUtil; a hands on to the real DBUtil.query.
 */
package h.s.k;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class b {
    private b() {
    }

    /** DBUtil.query */
    public static Cursor a(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}

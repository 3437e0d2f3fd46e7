/*
 * Implements DeviceInfoSource over one private SharedPreferences file, holding a timestamp long
 * and a login string. Writes use apply, so the in-memory value changes at once and the write to
 * disk happens later in the background.
 */
package app.data;

import android.content.SharedPreferences;

import app.calibration.bridge.DeviceInfoSource;
import app.core.AppComponent;

import k.q.b.Intrinsics;

public final class PreferencesStorage implements DeviceInfoSource {
    public final SharedPreferences prefs;

    public PreferencesStorage(AppComponent app) {
        Intrinsics.e(app, "app");
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = app.getApplicationContext().getSharedPreferences("SERVICE_NEVA_PREF", 0);
    }

    @Override
    public long getTimestamp() {
        // Defaults to 0 when no timestamp has been stored under this key.
        return prefs.getLong("identificationData", 0);
    }

    @Override
    public void setTimestamp(long timestamp) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("identificationData", timestamp);
        editor.apply();
    }

    @Override
    public String getDeviceId() {
        // Null when no login is stored; in this class only isAllowed writes this key.
        return prefs.getString("login", null);
    }

    /** Stores the login and reports whether it was non-empty. */
    @Override
    public boolean isAllowed(String s) {
        boolean empty = s == null || s.length() == 0;
        // Null or empty input returns before the editor is opened, so the stored login stays as it
        // was.
        if (empty) {
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("login", s);
        editor.apply();
        return true;
    }
}

/*
 * Opens the preferences file named cello-prefs once, in private mode (0), and getPrefs returns
 * that same instance on every call.
 */
package app.conversation;

import android.content.Context;
import android.content.SharedPreferences;
import app.connection.PreferencesDataSource;

public final class PreferencesHolder implements PreferencesDataSource {
    public final SharedPreferences prefs;

    public PreferencesHolder(Context context) {
        this.prefs = context.getSharedPreferences("cello-prefs", 0);
    }

    @Override
    public final SharedPreferences getPrefs() {
        return this.prefs;
    }
}

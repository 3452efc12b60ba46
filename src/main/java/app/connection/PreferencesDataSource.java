package app.connection;

import android.content.SharedPreferences;

/**
 * Gives access to the app's shared preferences file, where values such as the device id and the
 * FCM token are kept.
 */
public interface PreferencesDataSource {
    SharedPreferences getPrefs();
}

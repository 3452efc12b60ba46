/*
 * Holds a SharedPreferences instance in a public final field and implements Repository2 and
 * DirectoryRepository.
 */
package app.repository2;

import android.content.SharedPreferences;

public final class PreferenceStore implements Repository2, DirectoryRepository {

    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}

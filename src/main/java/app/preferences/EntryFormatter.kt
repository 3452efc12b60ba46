/*
 * Formats one preferences entry as an indented line; for example, key "a" with value 1 gives "  a
 * = 1".
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences

object EntryFormatter :
    (
        Map.Entry<Preferences.Key<*>, *>
    ) -> String {

    override fun invoke(entry: Map.Entry<Preferences.Key<*>, *>) = "  ${entry.key.name} = ${entry.value}"
}

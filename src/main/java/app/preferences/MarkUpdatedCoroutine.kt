@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Marks whatever block returns as updated, so block must return a MutablePreferences or the cast
 * throws ClassCastException.
 */
suspend fun Preferences.MarkUpdatedCoroutine(block: suspend Preferences.() -> Preferences): Preferences {
    val result = block()
    (result as MutablePreferences).freeze()

    return result
}

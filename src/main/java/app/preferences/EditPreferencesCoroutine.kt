/*
 * Runs block on an editable copy of these preferences and returns that copy, leaving the receiver
 * as it was.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import java.util.Collections
import java.util.LinkedHashMap

suspend fun Preferences.EditPreferencesCoroutine(block: suspend MutablePreferences.() -> Unit): MutablePreferences {
    // The cast throws unless the receiver is a MutablePreferences, and its entries are copied into
    // a new LinkedHashMap.
    val copy = MutablePreferences(
        Collections.unmodifiableMap(
            (this as MutablePreferences).preferencesMap
        ).let(::LinkedHashMap),
        false
    )

    copy.block()

    return copy
}

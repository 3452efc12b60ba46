/*
 * Maps a session state to its runtime class, so states can be compared by type only.
 */
package app.storage

import kotlin.reflect.KClass

internal object ClassSelector : (SessionState) -> KClass<out SessionState> {
    override fun invoke(it: SessionState): KClass<out SessionState> {
        return it::class
    }
}

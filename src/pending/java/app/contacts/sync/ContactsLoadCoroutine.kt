package app.contacts.sync

import app.animation.FlagOwner
import kotlinx.coroutines.withContext

internal class ContactsLoadCoroutine(
    private val owner: FlagOwner,
) {
    /**
     * Runs the flag animation on the IO context instead of the caller's.
     */
    suspend fun run(): Unit = withContext(UnusedCacheClearedEvent.IO) { FlagToggleCoroutine(owner).run() }
}

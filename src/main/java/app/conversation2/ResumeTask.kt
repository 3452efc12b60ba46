package app.conversation2

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Brings the conversation list up to date when the list screen resumes: syncs the conversations
 * with the server ([CallStateCollector]); the stored list then shows the changes. A failed sync
 * is logged. [completion] is
 * the decompiled continuation slot (the caller passes null).
 */
class ResumeTask(
    private val fragment: ConversationListFragment,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CallStateCollector(fragment)()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // An offline or failed sync leaves the stored list as it is.
            Timber.e(e, "conversation sync failed")
        }
    }
}

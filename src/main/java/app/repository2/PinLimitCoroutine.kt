package app.repository2

import app.conversation2.ConversationManager
import app.logging.AppLogger

/**
 * Any manager other than these two types makes executeWithLimit throw IllegalArgumentException.
 */
class PinLimitCoroutine (private val manager: Any){
    // Contacts: loads a page of connections. Conversations: stores the pinned limit
    // and reports whether the pinned count has reached it.
    suspend fun executeWithLimit(limit: Int, offset: Int) = when (manager) {
        is ContactRepositoryImpl -> manager.restAdapter.getConnections(limit, offset)
        is ConversationManager -> {
            with(manager) {
                this.limit = limit
                AppLogger.log("pinnedConversationLimit = $limit")
            }
            // True once offset reaches limit, e.g. offset 5 with limit 5 gives true.
            offset >= limit
        }
        else -> throw IllegalArgumentException()
    }
}

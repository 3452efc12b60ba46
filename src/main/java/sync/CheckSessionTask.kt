/*
 * Clears the badges for the given ids through the conversation repository; when clearBadges
 * returns null, a ShowSnackBar event is posted on the default EventBus.
 */
package sync

import org.greenrobot.eventbus.EventBus
import app.conversations.events.ShowSnackBar
import app.repository2.clearBadges
import kotlinx.coroutines.CoroutineScope

class CheckSessionTask
(
        private val owner: ConversationSyncManager,
        private val ids: List<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner
                .conversationRepo
                .clearBadges(ids)
                ?: EventBus.getDefault().post(ShowSnackBar())
    }
}

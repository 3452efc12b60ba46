package sync

import Ff.d_2
import app.conversations.events.ShowSnackBar
import kotlinx.coroutines.CoroutineScope

class CheckSessionTask
(
        private val owner: ConversationSyncManager,
        private val ids: List<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null result from clearBadges emits a ShowSnackBar event. A non-null result emits
        // nothing.
        owner
                .conversationRepo
                .clearBadges(ids)
                ?: d_2.b().e(ShowSnackBar())
    }
}

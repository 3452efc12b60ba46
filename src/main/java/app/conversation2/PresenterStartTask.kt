package app.conversation2

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import kotlin.coroutines.Continuation

/**
 * Fetches the signed-in user's limits for the conversation list ([app.storage.Logger2], which
 * stores them) and keeps the pinned-conversation limit on the presenter, which the list's pin
 * action reads ([ConversationListPresenter.limit]). A failed fetch (null) leaves the limit as it
 * was. ConversationListFragment launches it on the presenter's IO dispatcher. [completion] is the
 * decompiled continuation slot (the caller passes null).
 */
class PresenterStartTask(
    private val presenter: ConversationManager,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val limits = presenter.userLimitsInteractor.loadUserLimits() ?: return
        presenter.limit = limits.maxPinnedConversations
        AppLogger.instance.log("pinnedConversationLimit = ${limits.maxPinnedConversations}")
    }
}

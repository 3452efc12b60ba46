package app.conversation2

import app.repository2.ConversationRepositoryImpl
import app.ui.main.conversations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import logging.AppLogger
import kotlin.coroutines.Continuation

/**
 * Keeps [ConversationListPresenter.hasPinnedConversationReachedLimit] up to date: counts the
 * pinned conversations of the stored list as it changes and compares the count with the user's
 * pinned-conversation limit (the presenter's, else the stored limits). ConversationListFragment
 * runs it while its lifecycle is started. [completion] is the decompiled continuation slot (the
 * caller passes null).
 */
class PresenterCollectTask(
    private val presenter: ConversationManager,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = presenter.conversationRepository as ConversationRepositoryImpl
        repository.conversations
            .map { conversations -> conversations.count { it.pinnedOnUtc != null } }
            .distinctUntilChanged()
            .collectLatest { pinnedCount ->
                val limit = presenter.limit
                    ?: presenter.userLimitsInteractor.loadLimits().maxPinnedConversations.also { presenter.limit = it }
                val reached = pinnedCount >= limit
                presenter.hasPinnedConversationReachedLimit = reached
                AppLogger.instance.log("hasPinnedConversationReachedLimit = $reached")
            }
    }
}

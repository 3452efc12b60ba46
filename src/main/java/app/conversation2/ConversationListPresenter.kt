package app.conversation2

import androidx.lifecycle.LifecycleOwner
import app.auth2.ConversationListInteractor
import app.auth2.NotificationListener
import app.repository2.ConversationRepository
import app.storage.Logger2
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineDispatcher
import nz.co.dravonia.app.infrastructure.models.Conversation

/**
 * The presenter of the conversation list screen ([ConversationListFragment]): holds what the
 * list's actions need (the list interactor, the conversation repository, the network status, the
 * user's limits and the IO [dispatcher] its calls run on), the screen it reports to
 * ([contextProvider], set by the fragment in onViewCreated) and the pinned-conversation limit.
 * The fragment's Hilt base builds one [ConversationManager] per fragment.
 */
abstract class ConversationListPresenter(
    val conversationListInteractor: ConversationListInteractor,
    val conversationRepository: ConversationRepository,
    val notificationListener: NotificationListener,
    val networkStatusInteractor: NetworkStatusInteractor,
    val userLimitsInteractor: Logger2,
    val dispatcher: CoroutineDispatcher,
) {
    /** The screen this presenter reports to; null until the fragment's view is created. */
    var contextProvider: ContextProvider? = null

    /** Whether the pinned conversations have reached [limit] (PinnedLimitCollector stores it). */
    @JvmField
    var hasPinnedConversationReachedLimit: Boolean = false

    /** The user's pinned-conversation limit, or null while it is not known. */
    var limit: Int? = null

    /**
     * The list's interactor under the name the sync callers read it by (the graph provides
     * sync.ConversationSyncManager for it).
     */
    val repository: ConversationListInteractor
        get() = conversationListInteractor

    /** The network status the actions check before calling the server. */
    val connectivity: NetworkStatusInteractor
        get() = networkStatusInteractor

    val limitReached: Boolean
        get() = hasPinnedConversationReachedLimit

    /** The screen; throws IllegalStateException before the fragment has set itself. */
    fun requireContextProvider(): ContextProvider =
        checkNotNull(contextProvider) { "ConversationListPresenter $this has no screen" }

    /** The screen the results are shown on (the same as [requireContextProvider]). */
    fun requireView(): ContextProvider = requireContextProvider()

    /** Marks the conversation as read on the backend (its unread badge is cleared). */
    suspend fun markConversationRead(conversation: Conversation): Result<Unit> =
        conversationRepository.markConversationAsRead(conversation)

    /** (Re)starts observing the paged conversation list in [owner]'s lifecycle scope. */
    abstract fun startObserving(owner: LifecycleOwner)

    companion object {
        /**
         * Ends a list action: observation restarts whether the action succeeded or failed, as the
         * other actions of the list do after their call.
         */
        @JvmStatic
        fun finishAction(presenter: ConversationListPresenter, owner: LifecycleOwner) {
            presenter.startObserving(owner)
        }
    }
}

package app.conversation2

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth2.ConnectionStatusInteractor
import app.auth2.ConversationListInteractor
import app.auth2.NotificationListener
import app.repository2.ConversationRepository
import app.storage.Logger2
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The conversation list presenter as the list's Hilt base builds it (one per fragment), and the
 * type its coroutines (pin, mute, observe, sync) take.
 */
class ConversationManager(
    conversationListInteractor: ConversationListInteractor,
    conversationRepository: ConversationRepository,
    notificationListener: NotificationListener,
    networkStatusInteractor: NetworkStatusInteractor,
    userLimitsInteractor: Logger2,
    dispatcher: CoroutineDispatcher,
) : ConversationListPresenter(
    conversationListInteractor,
    conversationRepository,
    notificationListener,
    networkStatusInteractor,
    userLimitsInteractor,
    dispatcher,
) {
    /**
     * The realtime (SignalR) connection manager, the graph's app.auth2.ConnectionStatusInteractor,
     * whose connection state the list's warning follows (ConversationListFragment reads it as its
     * account repository). Set by the list's Hilt base when it builds the presenter.
     */
    lateinit var accountRepository: ConnectionStatusInteractor

    /** The job observing the paged conversation list; replaced on each [startObserving]. */
    private var observeJob: Job? = null

    /**
     * (Re)starts observing the paged conversation list in [owner]'s lifecycle scope; an earlier
     * observation is cancelled first, so at most one runs.
     */
    override fun startObserving(owner: LifecycleOwner) {
        startObserving(owner.lifecycleScope)
    }

    /** (Re)starts observing the paged conversation list in [scope]; see [startObserving]. */
    fun startObserving(scope: LifecycleCoroutineScope) {
        observeJob?.cancel()
        observeJob = scope.launch { observeConversationsCoroutine(this@ConversationManager, scope) }
    }
}

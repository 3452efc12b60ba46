package nz.co.dravonia.app

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth2.ConversationListInteractor
import app.connection.AppLifecycleState
import app.conversation.AppStateHolder
import app.repository.DataSourceRepository
import app.device.error.AppLifecycleStatusRepository
import app.inject.foregroundSyncCoroutine
import app.repository2.ConnectionRequestsStatusRepository
import app.storage.StorageManager
import kotlinx.coroutines.launch

/**
 * Watches the whole app (ProcessLifecycleOwner): each time the app comes to the foreground it runs
 * the foreground sync (conversations, connection requests, in-app review).
 */
class AppStartStopObserver(
    val context: Context,
    val lifecycleRepository: AppLifecycleStatusRepository,
    val connectionRequestsStatusRepository: ConnectionRequestsStatusRepository,
    val conversationListInteractor: ConversationListInteractor,
    val inAppReviewInteractor: StorageManager,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch { foregroundSyncCoroutine(this@AppStartStopObserver) }
    }

    /**
     * The app came to the foreground or went to the background (the activity tracker's callbacks,
     * SecurityHubLifecycle): the state the realtime connection and the presence reports follow.
     */
    fun setAppState(state: AppLifecycleState) {
        ((lifecycleRepository as DataSourceRepository).dataSource as AppStateHolder).state.value = state
    }
}

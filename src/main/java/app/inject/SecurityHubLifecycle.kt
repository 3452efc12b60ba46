/*
 * Forwards app resume and pause events to the start-stop observer and holds the suspend routines
 * run around those events. SecurityHubLifecycle is a no-argument callback whose eventKind picks
 * the direction: 0 sets the foreground state, any other value sets the background state.
 * foregroundSyncCoroutine syncs conversations, refreshes connection request status and syncs
 * review statuses; conversationLoadCoroutine syncs through the session manager; callInitCoroutine
 * ends ongoing calls. Each routine reaches concrete implementations through casts, so a different
 * implementation behind those properties throws ClassCastException.
 */
package app.inject

import sync.ConversationSyncManager as ConversationListInteractorImpl
import data.CallInteractorImpl
import app.interactor.InAppReviewInteractorImpl
import timber.log.Timber
import app.repository.CallRepositoryImpl
import app.repository2.LoggedIn
import app.connection.AppLifecycleState
import app.repository2.syncConversations
import nz.co.dravonia.app.AppStartStopObserver
import nz.co.dravonia.app.CoreApplication

class SecurityHubLifecycle : Function0<Unit> {
    val eventKind: Int
    val application: CoreApplication
    constructor(application: CoreApplication, eventKind: Int) {
        this.eventKind = eventKind
        this.application = application
    }

    /**
     * Delegating invoke to onEvent lets the object be passed wherever a () -> Unit is expected.
     */
    override fun invoke() = onEvent()

    fun onEvent() {
        when (eventKind) {
            0 -> {
                // fails while securityHub is not yet initialized
                application.dataStore
                Timber.d("SecurityHub.onAppResumed()")
                application.startStopObserver.setAppState(AppLifecycleState.OnForeground)
            }
            else -> {
                // Every eventKind other than 0, including negatives, is handled as a pause.
                application.dataStore
                Timber.d("SecurityHub.onAppPaused()")
                application.startStopObserver.setAppState(AppLifecycleState.OnBackground)
            }
        }
    }
}

suspend fun foregroundSyncCoroutine(observer: AppStartStopObserver) {
    // Conversations are synced here only while both checks pass
    val listInteractor = observer.conversationListInteractor as ConversationListInteractorImpl
    if (listInteractor.networkStatusRepository.isConnected() &&
        listInteractor.loginStatusRepository.getSessionState() is LoggedIn
    ) {
        listInteractor.conversationRepo.syncConversations()
    }

    // This named sync runs even when the connectivity and login checks above fail.
    observer.conversationListInteractor.syncConversation("onMoveToForeground")

    observer.connectionRequestsStatusRepository.refreshRemoteStatus()

    val reviewInteractor = observer.inAppReviewInteractor as InAppReviewInteractorImpl
    val id = reviewInteractor.idProvider.getUserId()
    // With no current user id, the review status sync is skipped.
    if (id != null) {
        reviewInteractor.idConsumer.syncReviewStatuses(arrayOf(id))
    }
}

suspend fun conversationLoadCoroutine(application: CoreApplication) {
    application.sessionManager.syncConversations()
}

suspend fun callInitCoroutine(application: CoreApplication) {
    val callInteractor = application.preferenceStore as CallInteractorImpl
    val callRepository = callInteractor.callRepository as CallRepositoryImpl
    callRepository.callLocalDataSource.endOngoingCalls()
}

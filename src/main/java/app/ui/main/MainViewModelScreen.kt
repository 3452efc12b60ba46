package app.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.connection.AppLifecycleState
import app.conversation.AppStateHolder
import app.conversation.ConversationChangeRepository
import app.conversation.SignalRConnection
import app.data.ConversationEntity
import app.database.ConversationDao2
import app.database.ConversationListQuery
import app.database.ConversationRepository
import app.logging.AppLogger
import app.repository.DataSourceRepository
import app.repository2.ConversationRepositoryImpl
import app.repository2.UserInfoRepository
import converters.Converters
import java.util.Timer
import kotlin.concurrent.scheduleAtFixedRate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt
import sync.SignalRConnectionManager

// The main screen's view-model members that MainActivity reads (the badge members are in
// MainViewModelBadges.kt, the user info in MainViewModelActions.kt).

/** The tabs asked for through the view model's event channel (MainTab values sent on it). */
val MainViewModel.tabRequests: Flow<MainTab>
    get() = eventFlowView.filterIsInstance<MainTab>()

/** Fetches the status of the user's connection requests (the unseen count) from the server. */
suspend fun MainViewModel.refreshNotifications() {
    connectionRequestsStatusRepository.refreshRemoteStatus()
}

/**
 * Fetches the user's info with their workspaces from the server and stores it; when the number of
 * workspaces changed, the contacts are refreshed too. The graph's SessionMarker here is the
 * UserInfoRepository.
 */
suspend fun MainViewModel.loadWorkspaces() {
    (userInfoRepository as UserInfoRepository).refreshUserInfo(true)
}

/** The conversations' store: the view model's conversation repository (a ConversationRepositoryImpl). */
val MainViewModel.conversationsSource: ConversationRepositoryImpl
    get() = conversationRepository as ConversationRepositoryImpl

/**
 * The stored conversations of the list: the visible ones of the chat types (the conversations the
 * sync fetches, not the external chats), pinned ones first by pin time, then the others by their
 * sort date, newest first (the list query of ConversationQuerySupplier), re-emitted whenever the
 * conversation table changes.
 */
val ConversationRepositoryImpl.conversations: Flow<List<Conversation>>
    get() {
        val conversationDao = (conversationLocalDatasource as ConversationChangeRepository).conversationDao as ConversationDao2
        val types = ConversationRepository.chatTypes
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ConversationEntity WHERE isHidden = 0 AND conversationType IN (" +
                types.joinToString(",") { "?" } +
                ") ORDER BY CASE WHEN pinnedOnUtc IS NOT NULL THEN 1 ELSE 0 END DESC," +
                " CASE WHEN pinnedOnUtc IS NOT NULL THEN pinnedOnUtc ELSE conversation_sort_date END DESC",
            types.size,
        )
        types.forEachIndexed { index, type -> query.bindLong(index + 1, Converters.ordinalOf(type).toLong()) }
        val entities = CoroutinesRoom.createFlow(
            conversationDao.database,
            false,
            arrayOf("ConversationEntity"),
            ConversationListQuery(conversationDao, query),
        )
        @Suppress("UNCHECKED_CAST")
        return entities
            .map { rows -> (rows as List<ConversationEntity>).map { ConversationDomainMapperKt.toDomainModel(it) } }
            .distinctUntilChanged()
    }

/** The realtime connection the view model holds (the graph's ConnectionStatusInteractor). */
val MainViewModel.connectionsInteractor: SignalRConnectionManager
    get() = signalRInteractor as SignalRConnectionManager

/** The app's foreground/background state that the connection manager follows. */
val SignalRConnectionManager.connectionStore: AppStateHolder
    get() = (appLifecycleStatusRepository as DataSourceRepository).dataSource as AppStateHolder

/**
 * The app went to the foreground or the background (an AppLifecycleState of [connectionStore]).
 * In the foreground the connection daemon starts: the connection's timer is replaced by a daemon
 * timer that reports the signed-in user online on the realtime connection at once and then every
 * 5 s. In the background the daemon stops. Other states change nothing.
 */
suspend fun MainViewModel.onConnectionStateChanged(state: Any?) {
    val manager = connectionsInteractor
    when (state as AppLifecycleState) {
        AppLifecycleState.OnForeground -> {
            AppLogger.log("startDaemon")
            manager.reconnectTimer?.cancel()
            val connection = socketConnectionDataSource as SignalRConnection
            val timer = Timer(true)
            timer.scheduleAtFixedRate(0L, 5000L) {
                viewModelScope.launch { connection.updateUserStatus() }
            }
            manager.reconnectTimer = timer
        }
        AppLifecycleState.OnBackground -> stopConnectionDaemon()
    }
}

private fun MainViewModel.stopConnectionDaemon() {
    AppLogger.log("stopDaemon")
    connectionsInteractor.reconnectTimer?.cancel()
}

/**
 * The activity tab's badge: 1 while the activity feed has something unseen, else 0 (the stored
 * badges hold only that flag). Nothing is emitted before the badges are stored.
 */
val MainViewModel.activityBadgeCount: LiveData<Int>
    get() = userBadgesRepository.observeUserBadges()
        .filterNotNull()
        .map { badges -> if (badges.activityFeedSeen) 0 else 1 }
        .asLiveData()

/** The main screen was closed: its connection daemon stops. */
suspend fun MainViewModel.onScreenClosed() {
    stopConnectionDaemon()
}

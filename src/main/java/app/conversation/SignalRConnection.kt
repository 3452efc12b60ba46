package app.conversation

import app.connection.ConnectionState
import app.connection.DisconnectReason
import app.connection.Disconnected
import app.connection.SocketConnectionDataSource
import timber.log.Timber
import app.signalr.HubConnectionProvider
import app.signalr.SignalRConnectionFactory
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel
import nz.co.dravonia.app.clean.data.model.response.ActivityFeedSignalRResponse
import nz.co.dravonia.app.clean.data.model.response.BlockResponse
import nz.co.dravonia.app.clean.data.model.response.ConnectionResponse
import nz.co.dravonia.app.clean.data.model.response.ConversationPinnedUpdateResponse
import nz.co.dravonia.app.clean.data.model.response.ConversationUpdateResponse
import nz.co.dravonia.app.clean.data.model.response.DoNotDisturbResponse
import nz.co.dravonia.app.clean.data.model.response.MediaDetailsSignalRResponseModel
import nz.co.dravonia.app.clean.data.model.response.MuteResponse
import nz.co.dravonia.app.clean.data.model.response.UserActioningResponse
import nz.co.dravonia.app.clean.data.model.response.UserStatusResponse
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel
import nz.co.dravonia.app.infrastructure.models.response.VideoCallUpdateResponse
import nz.co.dravonia.app.infrastructure.utils.await

/**
 * Holds at most one hub connection, forwards hub events into the flows below, and records the
 * group ids joined.
 */
class SignalRConnection(
    private val connectionProvider: HubConnectionProvider,
    private val coroutineScope: CoroutineScope,
    private val context: CoroutineDispatcher
) : SocketConnectionDataSource {

    private var connection: HubConnection? = null

    private val stateMutex = Mutex()
    private val connectMutex = Mutex()
    private val startMutex = Mutex()

    /**
     * Replay-1 flows give a late collector the most recent event. The replay-0 flows (actioning,
     * messages) reach only collectors already subscribed.
     */
    val activityFlow: MutableSharedFlow<List<ActivityFeedResponseModel>> = MutableSharedFlow(replay = 1)
    val userActioningFlow: MutableSharedFlow<UserActioningResponse> = MutableSharedFlow(replay = 0)
    val blockFlow: MutableSharedFlow<BlockResponse> = MutableSharedFlow(replay = 1)
    val messageFlow: MutableSharedFlow<List<MessageResponseModel>> = MutableSharedFlow(replay = 0)
    val conversationFlow: MutableSharedFlow<ConversationUpdateResponse> = MutableSharedFlow(replay = 1)
    val pinnedFlow: MutableSharedFlow<ConversationPinnedUpdateResponse> = MutableSharedFlow(replay = 1)
    val userStatusFlow: MutableSharedFlow<UserStatusResponse> = MutableSharedFlow(replay = 1)
    val doNotDisturbFlow: MutableSharedFlow<DoNotDisturbResponse> = MutableSharedFlow(replay = 1)
    val muteFlow: MutableSharedFlow<MuteResponse> = MutableSharedFlow(replay = 1)
    val connectionFlow: MutableSharedFlow<ConnectionResponse> = MutableSharedFlow(replay = 1)
    val videoCallFlow: MutableSharedFlow<VideoCallUpdateResponse> = MutableSharedFlow(replay = 1)
    val mediaFlow: MutableSharedFlow<List<MediaDetailsSignalRResponseModel>> = MutableSharedFlow(replay = 1)

    /**
     * Teams as they change, and teams the signed-in user was taken out of (TeamRepositoryImpl saves
     * the one and drops the user's team privileges for the other). No hub event fills them yet: the
     * tree names none for teams.
     */
    val teamUpdateFlow: MutableSharedFlow<Team> = MutableSharedFlow(replay = 1)
    val teamRemovedFlow: MutableSharedFlow<Team> = MutableSharedFlow(replay = 1)
    val stateFlow: MutableStateFlow<ConnectionState> = MutableStateFlow(Disconnected(null, null, false, null, null))

    /**
     * Insertion-ordered sets, so adding an id twice keeps a single entry.
     */
    private val conversationIds = LinkedHashSet<String>()
    private val userIds = LinkedHashSet<String>()

    /**
     * Clears cached events so collectors don't receive events from an earlier connection. Needs
     * connection set first, because with null every on() call is skipped.
     */
    /** The hub connection currently held; null when not connected. */
    val hubConnection: HubConnection?
        get() = connection

    /** Passes a batch of message updates to messageFlow from a coroutine of this connection's scope. */
    fun launchMessageUpdates(messages: Array<MessageResponseModel>) {
        coroutineScope.launch { MessageSaveCoroutine(messages) }
    }

    /** Passes a user-actioning event (typing...) to userActioningFlow from a coroutine of this connection's scope. */
    fun launchUserActioning(response: UserActioningResponse) {
        coroutineScope.launch { UserActioningSender(this@SignalRConnection, response).send() }
    }

    private fun registerHandlers() {
        activityFlow.resetReplayCache()
        blockFlow.resetReplayCache()
        videoCallFlow.resetReplayCache()
        mediaFlow.resetReplayCache()
        userActioningFlow.resetReplayCache()
        conversationFlow.resetReplayCache()
        messageFlow.resetReplayCache()
        pinnedFlow.resetReplayCache()
        userStatusFlow.resetReplayCache()
        doNotDisturbFlow.resetReplayCache()
        muteFlow.resetReplayCache()
        connectionFlow.resetReplayCache()
        teamUpdateFlow.resetReplayCache()
        teamRemovedFlow.resetReplayCache()

        // The second argument selects which update the handler dispatches.
        connection?.on(
            "onUserActivityUpdated",
            SignalRUpdateHandler(this, 0),
            Array<ActivityFeedSignalRResponse>::class.java
        )
        connection?.on(
            "onMessageUpdates",
            SignalRUpdateHandler(this, 3),
            Array<MessageResponseModel>::class.java
        )
        connection?.on(
            "onPhotoUpdates",
            SignalRUpdateHandler(this, 4),
            Array<MediaDetailsSignalRResponseModel>::class.java
        )
        connection?.on(
            "onConversationUpdated",
            SignalRUpdateHandler(this, 5),
            ConversationUpdateResponse::class.java
        )
        connection?.on(
            "onConversationPinnedUpdated",
            SignalRUpdateHandler(this, 6),
            ConversationPinnedUpdateResponse::class.java
        )
        connection?.on(
            "onUserStatusUpdated",
            SignalRUpdateHandler(this, 7),
            UserStatusResponse::class.java
        )
        connection?.on(
            "onUserActioning",
            SignalRUpdateHandler(this, 8),
            UserActioningResponse::class.java
        )
        connection?.on(
            "onUserDoNotDisturbUpdated",
            SignalRUpdateHandler(this, 9),
            DoNotDisturbResponse::class.java
        )
        connection?.on(
            "onConversationMuteUpdated",
            SignalRUpdateHandler(this, 10),
            MuteResponse::class.java
        )
        connection?.on(
            "onConnectionChanged",
            SignalRUpdateHandler(this, 11),
            ConnectionResponse::class.java
        )
        connection?.on(
            "onBlockChanged",
            SignalRUpdateHandler(this, 1),
            BlockResponse::class.java
        )
        connection?.on(
            "onVideoCallUpdates",
            SignalRUpdateHandler(this, 2),
            VideoCallUpdateResponse::class.java
        )
    }

    private suspend fun stopConnection(
        exception: Throwable?,
        reason: DisconnectReason
    ) {
        // Without a connection nothing is stopped and stateFlow keeps its current value.
        val current = connection ?: return
        // Cleared before the stop, so the closed callback of this hub knows the client stopped it.
        connection = null
        // A failed stop is only logged, so the disconnected state is still published and the
        // connection still cleared.
        if (current.connectionState != HubConnectionState.DISCONNECTED) {
            runCatching { current.stop().await() }
                .onSuccess { Timber.d("stop success") }
                .onFailure { Timber.e(it, "stop failure") }
        }
        // Reads connectionId from the hub held before the field was cleared. The cast throws unless
        // connectionProvider is a SignalRConnectionFactory.
        stateFlow.value = Disconnected(
            exception,
            (connectionProvider as SignalRConnectionFactory).accessToken,
            false,
            current.connectionId,
            reason
        )
        Timber.d("SignalR stop success")
    }

    suspend fun invokeHubMethod(method: String, args: Array<Any>): Result<Unit> {
        try {
            Timber.d("SignalR invokeMethod $method")
            // A null or unconnected connection is torn down and reported as InvokeMethodFailed
            // before any invoke is tried.
            if (connection?.connectionState != HubConnectionState.CONNECTED) {
                val exception = IllegalStateException("Connection is not connected")
                stopConnection(exception, DisconnectReason.InvokeMethodFailed)
                return Result.failure(exception)
            }
            // Kept in a local so the invoke below uses the connection that was checked, even if
            // the field changes.
            val currentConnection = connection
                ?: return Result.failure(IllegalStateException("Connection is not established"))
            currentConnection.invoke(method, *args).await()
            return Result.success(Unit)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Fire-and-forget: nothing is sent unless connected, and send errors are discarded, so the
     * caller never learns whether it worked.
     */
    fun sendToHub(method: String, vararg args: Any) {
        val currentConnection = connection ?: return
        if (currentConnection.connectionState == HubConnectionState.CONNECTED) {
            runCatching { currentConnection.send(method, *args) }
        }
    }

    fun addConversationsToGroups(ids: List<String>) {
        Timber.d("addConversationsToGroups with ids $ids")
        // An empty list changes nothing and sends nothing to the hub.
        if (ids.isEmpty()) return
        // Ids are recorded even when sendToHub drops the call because there is no connection.
        conversationIds += ids
        sendToHub("AddToGroups", "Conversation", ids)
    }

    fun addUsersToGroups(ids: List<String>) {
        Timber.d("addUsersToGroups with ids $ids $connection")
        if (ids.isEmpty()) return
        userIds += ids
        sendToHub("AddToGroups", "User", ids)
    }

    /** The conversations leave the hub's groups: their events (typing) stop coming. */
    fun removeConversationsFromGroups(ids: List<String>) {
        Timber.d("removeConversationsFromGroups with ids $ids")
        conversationIds.removeAll(ids.toSet())
        sendToHub("RemoveFromGroups", "Conversation", ids)
    }

    fun removeUsersFromGroups(ids: List<String>) {
        Timber.d("removeUsersFromGroups with ids $ids")
        // This has no empty check, so an empty list is still sent to the hub.
        userIds.removeAll(ids.toSet())
        sendToHub("RemoveFromGroups", "User", ids)
    }

    /**
     * startMutex lets only one status update invoke run at a time.
     */
    suspend fun updateUserStatus(): Result<Unit> = startMutex.withLock {
        invokeHubMethod("UpdateUserStatus", arrayOf())
    }

    /**
     * Starts the hub with [token] while holding [startMutex] and, once started, subscribes the
     * known user and conversation ids again (the steps of SignalRConnectCoroutine in src/pending).
     * The hub reads its token from the factory's accessToken, so [token] goes there after a hub is
     * built. A 401 from the start is thrown as UnauthorizedException; any other failure stops the
     * connection with StartFailed.
     */
    suspend fun connect(token: String): Unit = kotlinx.coroutines.withContext(context) {
        startMutex.withLock {
            Timber.d("SignalR connect")
            // Callbacks are registered only when a hub is built, so a reused hub never gets
            // duplicate handlers.
            val hub = connection ?: connectionProvider.buildConnection().also { built ->
                connection = built
                built.onClosed { exc ->
                    // As SignalRCloseHandler in src/pending: the server side closed the hub.
                    // A hub no longer held here was stopped by the client.
                    if (connection !== built) return@onClosed
                    Timber.e(exc, "SignalR onClosed")
                    stateFlow.value = Disconnected(exc, (connectionProvider as SignalRConnectionFactory).accessToken,
                        true, connection?.connectionId, DisconnectReason.SignalRClosed)
                }
                registerHandlers()
            }
            (connectionProvider as SignalRConnectionFactory).accessToken = token
            if (hub.connectionState == HubConnectionState.CONNECTED) return@withLock
            stateFlow.value = app.connection.Idle.INSTANCE
            val startError = runCatching { hub.start().await() }.exceptionOrNull()
            if (startError != null) {
                val msg = startError.message
                // A 401 goes to the caller without stopping the connection.
                if (msg != null && msg.contains("401")) {
                    throw nz.co.dravonia.app.clean.domain.exception.UnauthorizedException(msg)
                }
                Timber.e(startError, "SignalR start failed")
                stopConnection(startError, DisconnectReason.StartFailed)
            } else {
                Timber.d("SignalR start success")
                stateFlow.value = app.connection.Connected(token, hub.connectionId)
                // Ids are resubscribed only after Connected is published.
                addUsersToGroups(userIds.toList())
                addConversationsToGroups(conversationIds.toList())
            }
        }
    }

    /**
     * Stops the connection while holding [startMutex]; on logout the subscribed conversation and
     * user ids are cleared as well, otherwise they are kept for the next connect (the steps of
     * SignalRResetCoroutine in src/pending).
     */
    suspend fun reset(loggedOut: Boolean): Unit = kotlinx.coroutines.withContext(context) {
        Timber.d("SignalR disconnect isLoggedOut = $loggedOut")
        startMutex.withLock {
            val reason = if (loggedOut) DisconnectReason.UserLoggedOut
                         else DisconnectReason.AppTerminatedOrSessionTimeOut
            stopConnection(null, reason)
            if (loggedOut) {
                conversationIds.clear()
                userIds.clear()
            }
        }
    }

    /** Runs [onClosed] in this connection's scope each time the server side closes the hub. */
    fun collectServerClosed(onClosed: suspend () -> Unit) {
        coroutineScope.launch {
            stateFlow.collect { state ->
                if (state is Disconnected && state.reason == DisconnectReason.SignalRClosed) onClosed()
            }
        }
    }
}

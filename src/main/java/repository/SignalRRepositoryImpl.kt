package repository

import app.auth2.MessageInteractor
import app.connection.SocketConnectionDataSource
import app.conversation.SignalRConnection
import app.device.error.SignalRRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

/**
 * The SignalR repository the graph hands out (AppModuleFactories.provideSignalRRepository builds it
 * from the socket data source): opens and closes the realtime connection, SignalRConnection, for
 * SignalRConnectionManager and NotificationController. The messages the hub sends
 * (onMessageUpdates, the connection's messageFlow) go to the message sync's sendSignalRUpdate,
 * which marks them delivered and stores them; nothing else collected that flow.
 */
class SignalRRepositoryImpl(
    override val socketDataSource: SocketConnectionDataSource,
    private val messageInteractor: () -> MessageInteractor,
    scope: CoroutineScope,
) : SignalRRepository {

    // The data source must be a SignalRConnection (its one implementation); any other throws
    // ClassCastException here.
    private val connection: SignalRConnection
        get() = socketDataSource as SignalRConnection

    init {
        scope.launch {
            connection.messageFlow.collect { models ->
                messageInteractor().sendSignalRUpdate(models.map { it.toDomainModel() })
            }
        }
    }

    override suspend fun connectWithToken(token: String) {
        connection.connect(token)
    }

    /** Closes the connection and keeps the subscribed ids for the next connect. */
    override suspend fun disconnect() {
        connection.reset(false)
    }

    override fun onDisconnectedFromServer(onDisconnected: suspend () -> Unit) {
        connection.collectServerClosed(onDisconnected)
    }
}

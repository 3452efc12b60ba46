package repository

import app.connection.SocketConnectionDataSource
import app.conversation.SignalRConnection
import app.device.error.SignalRRepository

/**
 * The SignalR repository the graph hands out (AppModuleFactories.provideSignalRRepository builds it
 * from the socket data source): opens and closes the realtime connection, SignalRConnection, for
 * SignalRConnectionManager and NotificationController.
 */
class SignalRRepositoryImpl(
    override val socketDataSource: SocketConnectionDataSource
) : SignalRRepository {

    // The data source must be a SignalRConnection (its one implementation); any other throws
    // ClassCastException here.
    private val connection: SignalRConnection
        get() = socketDataSource as SignalRConnection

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

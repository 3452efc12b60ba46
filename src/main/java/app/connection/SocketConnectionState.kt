package app.connection

import app.conversation.SignalRConnection
import kotlinx.coroutines.flow.StateFlow

/**
 * The realtime connection's state (connected, disconnected, idle) as it changes. Like the other
 * socket reads, this goes through the one implementation, SignalRConnection.
 */
val SocketConnectionDataSource.connectionState: StateFlow<ConnectionState>
    get() = (this as SignalRConnection).stateFlow

package sessions

/**
 * The realtime socket whose [app.conversation.SignalRConnection.stateFlow] the conversation list
 * follows: SignalRConnection, which the tree also names connection.SignalRSocketDataSource.
 */
typealias SessionManager = connection.SignalRSocketDataSource

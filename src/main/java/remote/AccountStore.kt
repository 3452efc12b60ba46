package remote

import app.connection.SocketConnectionDataSource

/** The store of the realtime connection as the conversation list reads it: the SignalR repository. */
typealias AccountStore = app.device.error.SignalRRepository

/** The socket the repository opens and closes (SignalRConnection, sessions.SessionManager). */
val AccountStore.sessionSource: SocketConnectionDataSource
    get() = socketDataSource

package data

import app.device.error.SignalRRepository

/**
 * What the conversation list reads as its presenter's account repository: the realtime (SignalR)
 * connection manager, which the graph hands out as app.auth2.ConnectionStatusInteractor. The list
 * follows the connection's state down the same chain as the SignalR log screen
 * (manager → SignalR repository → socket data source → state flow).
 */
typealias AccountRepositoryImpl = sync.SignalRConnectionManager

/** The manager's SignalR repository, which opens and closes the connection. */
val AccountRepositoryImpl.store: SignalRRepository
    get() = signalRRepository

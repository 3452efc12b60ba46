package app.storage

/**
 * The app's connection as the connection banner shows it: connected, or disconnected because the
 * network is down or because the realtime (SignalR) socket is.
 */
sealed interface NetworkConnectionStatus

/** Network and socket are both up. */
object ConnectedState : NetworkConnectionStatus

/** What is down: the device's network, or only the realtime socket. */
enum class DisconnectedState : NetworkConnectionStatus {
    NETWORK,
    SOCKET,
}

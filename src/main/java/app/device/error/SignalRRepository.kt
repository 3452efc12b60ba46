package app.device.error

/**
 * The realtime (SignalR) connection of the signed-in user to the server.
 */
interface SignalRRepository {
    /** Opens the connection with the user's access token. */
    suspend fun connectWithToken(token: String)

    /** Closes the connection. */
    suspend fun disconnect()

    /** Registers what runs when the server drops the connection. */
    fun onDisconnectedFromServer(onDisconnected: suspend () -> Unit)

    /** The realtime connection this repository opens and closes (SignalRConnection). */
    val socketDataSource: app.connection.SocketConnectionDataSource
}

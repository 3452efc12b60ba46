package app.repository2

/**
 * Tells whether the device currently has a usable network connection.
 */
interface NetworkStatusRepository {
    fun isConnected(): Boolean
}

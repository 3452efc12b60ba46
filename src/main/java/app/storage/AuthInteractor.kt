package app.storage

/**
 * Keeps the signed-in session's token current (TokenRefresher implements it): a PIN login asks
 * the server for a new token with the PIN and device id stored on this device.
 */
interface AuthInteractor {
    /** Requests a new access token with the stored PIN; without a PIN the session ends. */
    suspend fun requestTokenWithPin()
}

package app.device.error

/**
 * Gives this device's push (FCM) token (FirebaseTokenProvider).
 */
interface TokenProvider {
    /** The current token, or a failed Result when it could not be had. */
    suspend fun fetchToken(): Result<String>
}

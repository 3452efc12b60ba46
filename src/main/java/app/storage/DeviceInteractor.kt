package app.storage

import android.content.Context

/**
 * Registers this device's push (FCM) token for the signed-in user (DeviceTokenRegistrar).
 */
interface DeviceInteractor {
    /** Saves the token for the signed-in user; the result holds what the server registered. */
    suspend fun registerDevice(token: String): Result<String>

    /** Registers the given token, or a freshly fetched one when it is null; a failure is retried in the background. */
    suspend fun updateFcmToken(context: Context, token: String?): Result<Unit>

    suspend fun fetchFcmToken(): Result<String>

    /** Fetches the current token and registers it, without a background retry. */
    suspend fun refreshDeviceToken(): Result<Unit>
}

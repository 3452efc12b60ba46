package app.device.error

/**
 * This device's registration with the server (DeviceRegistrar): its PIN status, its push (FCM)
 * token and its removal on sign-out.
 */
interface DeviceRegistrationService {
    /** Sends the PIN status of the registered device; fails when no device id is stored. */
    suspend fun updateDeviceStatus(pin: String): Result<Unit>

    /** Registers the token for the signed-in user (or updates the registered device); the result holds the token saved. */
    suspend fun saveFcmToken(fcmToken: String): Result<String>

    /** Removes this device's registration; fails when no device id is stored. */
    suspend fun deregisterDevice(): Result<Unit>
}

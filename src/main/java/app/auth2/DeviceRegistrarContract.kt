package app.auth2

/**
 * Registers the current device with the server.
 */
interface DeviceRegistrarContract {
    suspend fun registerDevice(platform: String)
}

package sync

import app.auth2.DeviceRegistrarContract
import app.repository2.AuthServiceHolder
import app.storage.CeloRegionInteractor
import preferences.DeviceSettingsProvider

/**
 * [DeviceRegistrar] registers the current device with the server.
 * @param deviceSettingsProvider associated with the current device
 * @param tokenManager to request authorization given a device id
 * @param celoRegionInteractor provides location information
 */
class DeviceRegistrar(
    private val deviceSettingsProvider: DeviceSettingsProvider,
    private val tokenManager: AuthServiceHolder,
    private val celoRegionInteractor: CeloRegionInteractor,
) : DeviceRegistrarContract {

    override suspend fun registerDevice(platform: String) {
        // This fails before any region lookup or token request, so a missing device id never
        // reaches the server.
        val deviceId = deviceSettingsProvider.deviceId ?: throw NullPointerException("Device Id cannot be null")
        val countryOfResidence = celoRegionInteractor.getAccessToken()
        // The value from getAccessToken is sent as the country of residence together with the
        // platform and device id.
        tokenManager.refreshToken(countryOfResidence = countryOfResidence, platform = platform, deviceId = deviceId)
    }

    /** The device settings this registrar reads (SignInHandler sets the PIN flags through it). */
    val settingsProvider: DeviceSettingsProvider
        get() = deviceSettingsProvider
}

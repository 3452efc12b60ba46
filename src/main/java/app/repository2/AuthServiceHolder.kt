package app.repository2

/**
 * Requests the server's authorization for a device.
 */
interface AuthServiceHolder {
    /**
     * Requests a token for the device id, sending the platform and the country of residence.
     */
    suspend fun refreshToken(countryOfResidence: String?, platform: String, deviceId: String)
}

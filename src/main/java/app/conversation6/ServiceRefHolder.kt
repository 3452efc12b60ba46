package app.conversation6

/**
 * The device specs store: the PIN and the user id kept for this device (one DeviceSpecsEntity
 * row), read for PIN/fingerprint sign-in and for purging the user's local data.
 */
interface ServiceRefHolder {
    /** The id stored with this device's specs, or null when none is stored. */
    suspend fun getDeviceId(): String?

    /** The PIN stored for this device, or null when no PIN is set. */
    suspend fun fetchPin(): String?

    /** Replaces the stored device specs with this PIN and user id. */
    suspend fun saveFcmToken(pin: String, userId: String)

    /** Removes the stored device specs (device id, PIN, push token); AuthRepositoryImpl.logout calls it. */
    suspend fun clearAllData()
}

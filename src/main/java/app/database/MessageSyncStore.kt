package app.database

import app.data.DeviceSpecsEntity

abstract class MessageSyncStore {

    // Drops the stored entries and saves a single new one.
    suspend fun syncMessageStatus(deviceId: String, specs: String) {
        // Clearing comes before the insert so the new entry is kept; reversed, it would be dropped
        // too.
        clearSyncFailures()
        val entity = DeviceSpecsEntity()
        entity.pin = deviceId
        entity.userId = specs
        insertDeviceSpecs(entity)
    }

    abstract suspend fun clearSyncFailures()

    abstract suspend fun insertDeviceSpecs(entity: DeviceSpecsEntity)

    /** The userId stored with the device specs (the signed-in user), or null when none is stored. */
    abstract suspend fun fetchPendingMessages(): String?
}

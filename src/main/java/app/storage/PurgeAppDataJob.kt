/*
 * Asks the DataClearRepository to clear AllData for the device ID that deviceSpecsRepo returns.
 */
package app.storage

import app.security.AllData

internal class PurgeAppDataJob(private val purger: LocalStoragePurger) {
    suspend fun run() {
        val eraser = purger.localStoragePurger
        val deviceId = purger.deviceSpecsRepo.getDeviceId()
        eraser.clearData(
            AllData(deviceId)
        )
    }
}

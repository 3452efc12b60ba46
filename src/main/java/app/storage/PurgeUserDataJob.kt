/*
 * Asks the DataClearRepository to clear SensitiveData for the device ID that deviceSpecsRepo
 * returns.
 */
package app.storage

import app.security.SensitiveData

internal class PurgeUserDataJob(private val purger: LocalStoragePurger) {
    suspend fun run() {
        val eraser = purger.localStoragePurger
        val deviceId = purger.deviceSpecsRepo.getDeviceId()
        eraser.clearData(
            SensitiveData(deviceId)
        )
    }
}

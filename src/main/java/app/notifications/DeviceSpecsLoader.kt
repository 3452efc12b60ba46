package app.notifications

import devicespecs.DeviceSpecsRepository

/** Runs the device specs repository task for the [receiver] */
class DeviceSpecsLoader(
    private val receiver: ProfileSettingsFragment
) {

    suspend operator fun invoke() {
        // Throws a ClassCastException if deviceSpecsRepo is not a DeviceSpecsRepository.
        val repo = receiver.deviceSpecsRepo as DeviceSpecsRepository
        repo.clearAllData()
    }
}

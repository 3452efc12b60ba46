/*
 * Keeps this device's server registration in step with values stored in preferences under
 * key-device-id and key-fcm-token. saveFcmToken is the main path. It fails when the DAO has no
 * user, returns early when the token matches the stored one, and otherwise registers or updates
 * through the data source. On success it stores the token and the returned id. updateDeviceStatus
 * and deregisterDevice act on the stored device id, which saveFcmToken writes in this class.
 * registerDevice and updateDevice convert data-source responses to DeviceModel.
 */
package app.repository

import app.connection.DeviceDataSource
import app.connection.PreferencesDataSource
import app.connection.UserInfoLocalDataSource
import app.device.error.DeviceRegisterOrUpdateException
import app.device.error.DeviceRegistrationService
import app.device.error.SetPinException
import app.device.error.SingletonThrowableA
import app.logging.AppLogger
import app.model2.DeviceModel
import reporting.CrashReporter
import nz.co.dravonia.app.clean.data.model.response.toDomainModel

class DeviceRegistrar(
    private val api: DeviceDataSource,
    private val preferences: PreferencesDataSource,
    private val userRepository: UserInfoLocalDataSource,
    private val errorReporter: CrashReporter,
) : DeviceRegistrationService {

    /**
     * Sends the PIN for the stored device id; when no id is stored it fails with SetPinException
     * and makes no network call.
     */
    override suspend fun updateDeviceStatus(pin: String): Result<Unit> {
        val localDeviceId =
            preferences.prefs.getString("key-device-id", null)
        return if (localDeviceId != null) {
            api.setPin(localDeviceId, pin)
        } else {
            Result.failure(SetPinException("", null))
        }
    }

    override suspend fun saveFcmToken(fcmToken: String): Result<String> {
        (userRepository as app.conversation.UserInfoRepository).userInfoDao.fetch() ?: return Result.failure(IllegalStateException("User not logged in"))
        // The user lookup above returns a failure early when fetch gives null, so nothing below
        // runs without a stored user.
        val localToken =
            preferences.prefs.getString("key-fcm-token", null)
        // If the token is the same as the stored one, ignore the update
        if (localToken == fcmToken) {
            AppLogger.i("ignore update")
            return Result.success(fcmToken)
        }
        val localDeviceId =
            preferences.prefs.getString("key-device-id", null)
        // An empty stored id is handled like a missing one, so a fresh registration is made
        // instead of an update.
        val result = if (localDeviceId.isNullOrEmpty()) {
            registerDevice(fcmToken)
        } else {
            // Only a SingletonThrowableA failure falls back to a new registration; any other
            // failure passes through unchanged.
            val updateDeviceResult = updateDevice(localDeviceId, fcmToken)
            // On this failure, register the device again
            if (updateDeviceResult.exceptionOrNull() is SingletonThrowableA) {
                registerDevice(fcmToken)
            } else {
                updateDeviceResult
            }
        }
        return if (result.isSuccess) {
            val device = result.getOrThrow()
            // The token is saved before the id check, so a response with an empty id still records
            // it, and a later call with the same token returns early.
            preferences.prefs.edit().putString("key-fcm-token", fcmToken).apply()

            val deviceId = device.id
            if (deviceId.isNotEmpty()) {
                preferences.prefs.edit().putString(
                    "key-device-id", deviceId
                ).apply()
            } else {
                // On an empty remote id the previously stored id is kept, the exception is only
                // reported, and the call still returns success.
                errorReporter.recordException2(
                    DeviceRegisterOrUpdateException(
                        "Illegal device id from remote: ${deviceId}",
                        null,
                        null
                    )
                )
            }
            // Returns the token carried by the returned DeviceModel, not the fcmToken argument.
            Result.success(device.token)
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    override suspend fun deregisterDevice(): Result<Unit> {
        AppLogger.i("deregisterDevice()")
        val localDeviceId =
            preferences.prefs.getString("key-device-id", null)
        // Only null fails here; unlike saveFcmToken, an empty stored id is passed on to
        // deleteDevice.
        return if (localDeviceId != null) {
            api.deleteDevice(localDeviceId)
        } else {
            Result.failure(IllegalStateException("Could not find the deviceId to deregister."))
        }
    }

    suspend fun registerDevice(fcmToken: String): Result<DeviceModel> {
        AppLogger.i("registerDevice()")
        // map converts only a success, and a failure keeps its original exception.
        return api.registerDevice(fcmToken).map {
            it.toDomainModel()
        }
    }

    suspend fun updateDevice(localDeviceId: String, token: String): Result<DeviceModel> {
        AppLogger.i("updateDevice()")
        return api.updateDevice(localDeviceId, token).map {
            it.toDomainModel()
        }
    }
}

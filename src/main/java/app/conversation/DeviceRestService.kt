/*
 * Implements DeviceDataSource by forwarding each device call to the REST adapter inside
 * runCatching, so errors come back as Result failures instead of being thrown. deleteDevice and
 * registerDevice keep the original exception. setPin and updateDevice convert it with
 * toNetworkError and throw a domain exception inside recoverCatching, and that new exception
 * becomes the failure.
 */
package app.conversation

import app.connection.DeviceDataSource
import app.device.error.DeviceNotFoundException
import app.device.error.DeviceRegisterOrUpdateException
import app.device.error.SetPinException
import app.network.CeloApiService
import timber.log.Timber
import nz.co.dravonia.app.clean.data.model.request.RegisterOrUpdateDeviceRequest
import nz.co.dravonia.app.clean.data.model.request.SetPINRequest
import nz.co.dravonia.app.clean.data.model.response.DeviceResponse
import nz.co.dravonia.app.infrastructure.utils.ConnectionError
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.toErrorResult as toNetworkError

class DeviceRestService(
    private val restAdapter: CeloApiService,
) : DeviceDataSource {

    override suspend fun deleteDevice(id: String): Result<Unit> = runCatching { restAdapter.deleteDevice(id) }

    override suspend fun registerDevice(token: String): Result<DeviceResponse> =
        runCatching { restAdapter.registerDevice(RegisterOrUpdateDeviceRequest(token)) }

    /**
     * Every branch of the recovery throws, so a failed call always ends as a SetPinException
     * carrying deviceId. HttpError gives its text through the message property and ConnectionError
     * through message().
     */
    override suspend fun setPin(deviceId: String, pin: String): Result<Unit> =
        runCatching {
            restAdapter.setDevicePin(deviceId, SetPINRequest(pin))
            // Logged only when setDevicePin returns without throwing.
            Timber.d("set pin for device $deviceId")
        }.recoverCatching { e ->
            when (val r = toNetworkError(e)) {
                is HttpError -> throw SetPinException(r.message, deviceId)
                is ConnectionError -> throw SetPinException(r.message(), deviceId)
                else -> throw SetPinException("Unknown error", deviceId)
            }
        }

    override suspend fun updateDevice(deviceId: String, token: String): Result<DeviceResponse> =
        runCatching { restAdapter.updateUserDevice(deviceId, RegisterOrUpdateDeviceRequest(token)) }
            .recoverCatching { e ->
                val r = toNetworkError(e)
                // A 404 HttpError becomes the DeviceNotFoundException object. Any other error
                // builds a message instead: an HttpError with code 500 gives "HttpError code:
                // 500", and any other kind gives the class name of the converted error.
                if (r is HttpError && r.code == 404) return@recoverCatching throw DeviceNotFoundException
                val msg = if (r is HttpError) "HttpError code: ${r.code}" else "Error type: ${r.javaClass.name}"
                throw DeviceRegisterOrUpdateException(msg, deviceId, token)
            }
}

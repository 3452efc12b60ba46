package app.connection

import nz.co.dravonia.app.clean.data.model.response.DeviceResponse

/**
 * The device endpoints of the backend (implemented by app.conversation.DeviceRestService): the
 * push token registration of this device and its PIN.
 */
interface DeviceDataSource {
    suspend fun deleteDevice(id: String): Result<Unit>

    suspend fun registerDevice(token: String): Result<DeviceResponse>

    suspend fun setPin(deviceId: String, pin: String): Result<Unit>

    suspend fun updateDevice(deviceId: String, token: String): Result<DeviceResponse>
}

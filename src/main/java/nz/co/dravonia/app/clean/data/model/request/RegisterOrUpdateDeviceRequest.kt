package nz.co.dravonia.app.clean.data.model.request

/**
 * Body of the device register and update calls: the device's push token.
 */
data class RegisterOrUpdateDeviceRequest(
    val token: String
)

/*
 * Describes one device by platform, token, app and OS versions, and whether a PIN is set.
 */
package nz.co.dravonia.app.clean.data.model.response

data class DeviceResponse(
    val id: String,
    val platform: String,
    val token: String,
    val hasPin: Boolean,
    val appVersion: String,
    val osVersion: String
)

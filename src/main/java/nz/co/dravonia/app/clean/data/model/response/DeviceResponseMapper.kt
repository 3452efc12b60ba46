@file:JvmName("DeviceResponseMapper")

package nz.co.dravonia.app.clean.data.model.response

import app.model2.DeviceModel

/** The device as the app keeps it; every field is taken over as the backend sent it. */
fun DeviceResponse.toDomainModel(): DeviceModel =
    DeviceModel(id, token, platform, hasPin, appVersion, osVersion)

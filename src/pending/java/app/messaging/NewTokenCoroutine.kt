package app.messaging

import logging.AppLogger
import nz.co.dravonia.app.infrastructure.fcm.CloudMessagingService

suspend fun newTokenCoroutine(
    service: CloudMessagingService,
    token: String,
) {
    AppLogger.tag("HandleFcmToken")
        .info("CloudMessagingService onNewToken")
    // Every new token is forwarded unchanged, with the service also passed in.
    service.deviceInteractor.updateFcmToken(
        service,
        token,
    )
}

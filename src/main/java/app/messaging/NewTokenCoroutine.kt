/*
 * Logs a new messaging token and hands it, together with the service, to the device interactor.
 * NewTokenCoroutine wraps this as a suspend function of a CoroutineScope so the service can launch
 * it; the scope it receives is not used.
 */
package app.messaging

import logging.AppLogger
import nz.co.dravonia.app.infrastructure.fcm.CloudMessagingService
import kotlinx.coroutines.CoroutineScope

suspend fun newTokenCoroutine(
    service: CloudMessagingService,
    token: String,
) {
    AppLogger.tag("HandleFcmToken")
        .info("CloudMessagingService onNewToken")
    service.deviceInteractor.updateFcmToken(
        service,
        token,
    )
}

/** What CloudMessagingService.onNewToken launches: runs [newTokenCoroutine] with the new token. */
class NewTokenCoroutine(
    private val service: CloudMessagingService,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = newTokenCoroutine(service, token)
}

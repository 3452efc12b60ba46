/*
 * Confirms delivery of the whole batch in one patchNotificationDeliveries call; anything it throws
 * reaches the caller.
 */
package app.notifications2

import nz.co.dravonia.app.infrastructure.models.request.NotificationDeliveryRequest

class SendConfirmationsContinuation constructor(
    private val ids: List<NotificationDeliveryRequest>,
    private val handler: PushNotificationHandler
) {
    suspend fun run() {
        handler.restAdapter.patchNotificationDeliveries(ids)
    }
}

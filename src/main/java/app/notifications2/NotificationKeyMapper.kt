/*
 * Turns a notification object into a log key that can be passed directly as joinToString's
 * transform; the private constructor limits it to the two companion instances.
 */
package app.notifications2

import nz.co.dravonia.app.infrastructure.models.CeloNotification
import nz.co.dravonia.app.infrastructure.models.request.NotificationDeliveryRequest

class NotificationKeyMapper private constructor(
    private val selector: (Any?) -> String
) : Function1<Any?, String> {

    override fun invoke(input: Any?): String {
        return selector(input)
    }

    companion object {
        val notificationIdMapper = NotificationKeyMapper { request ->
            (request as NotificationDeliveryRequest).notificationId
        }

        /**
         * Gives an empty string when metadata or resourceId is null.
         */
        val resourceIdMapper = NotificationKeyMapper { notification ->
            (notification as CeloNotification).message.metadata?.resourceId ?: ""
        }
    }
}

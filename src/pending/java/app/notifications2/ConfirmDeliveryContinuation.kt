/*
 * Sends delivery confirmations for a batch of requests and turns the outcome into a log line or a
 * crash report, never rethrowing the failure.
 */
package app.notifications2

import app.either.Left
import app.either.Right
import app.error2.MessageException
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.request.NotificationDeliveryRequest
import nz.co.dravonia.app.infrastructure.utils.runSuspendEither

class ConfirmDeliveryContinuation constructor(
    private val ids: List<NotificationDeliveryRequest>,
    private val handler: PushNotificationHandler
) {
    suspend fun run() {
        when (val result = runSuspendEither { SendConfirmationsContinuation(ids, handler).run() }) {
            is Right -> {
                // Logs the notification ids joined by commas, so ids a and b give "confirmed for
                // ids a,b".
                AppLogger.info(
                    "confirmed for ids ${
                        ids.joinToString(
                            separator = ",",
                            transform = NotificationKeyMapper.notificationIdMapper
                        )
                    }"
                )
            }

            is Left -> {
                val throwable = result.value
                // Records the exception class and message; a null message becomes empty so the
                // text never reads "null".
                handler.crashReport.recordException(
                    MessageException("confirmDelivery failed: ${throwable::class.java.name}, ${throwable.message.orEmpty()}")
                )
            }
        }
    }
}

/*
 * Runs the read-marking task on the receiver's default dispatcher, so callers on any dispatcher
 * suspend until it finishes.
 */
package app.notifications2

import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver
import kotlinx.coroutines.withContext

class MarkMessagesReadInBackgroundTask(
    private val receiver: NotificationBroadcastReceiver,
    private val params: NotificationBroadcastData,
) {

    suspend fun run() = withContext(receiver.defaultDispatcher) {
            MarkMessagesReadTask(receiver, params).run()
        }

}

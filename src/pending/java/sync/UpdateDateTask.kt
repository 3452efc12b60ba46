/*
 * Forwards its stored user id, date and retry count to the service's updateDate, with null as the
 * third argument.
 */
package sync

import java.util.Date

class UpdateDateTask(
        private val service : MessageSyncManager,
        private val userId: String,
        private val date: Date,
        private val retryCount: Int
) {

    suspend operator fun invoke() {
        service.updateDate(userId, date, null, retryCount)
    }


}

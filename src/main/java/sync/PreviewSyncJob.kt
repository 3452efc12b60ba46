package sync

import kotlinx.coroutines.coroutineScope
import app.repository2.UserStatusRepository

/**
 * This class is responsible for syncing user status using UserStatusRepository
 */
class PreviewSyncJob(
    private val userStatusRepo: UserStatusRepository,
) {

    suspend operator fun invoke() {
        // coroutineScope returns only after the work inside it completes, and it rethrows any
        // failure.
        coroutineScope {
            userStatusRepo.updateUserStatus()
        }
    }
}

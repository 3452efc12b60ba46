package app.auth2

import app.repository2.syncConversations
import app.repository2.SupportedCountryLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

private class RefreshAllJob(private val owner: SignInHandler) {

    /**
     * The three refreshes run concurrently in the given scope. This returns only after all of them
     * have finished.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val launch1 = scope.launch {
            (this@RefreshAllJob.owner.countryRepository as SupportedCountryLoader).refreshCountries()
        }

        val launch2 = scope.launch {
            this@RefreshAllJob.owner.conversationRepository.syncConversations()
        }

        // Review statuses are only synced for a signed-in user
        val launch4 = scope.launch {
            // Without a user id, only this job ends early. The other refreshes still run.
            val userId = this@RefreshAllJob.owner.authRepo.getUserId() ?: return@launch

            this@RefreshAllJob.owner.combineMediaState.syncReviewStatuses(arrayOf(userId))
        }

        listOf(launch1, launch2, launch4).joinAll()
    }
}

/**
 * Refreshes what the signed-in user sees once the PIN screen opens (PinEntryFragment): the supported
 * countries, the conversations and the in-app review statuses, concurrently; returns when all are done.
 */
suspend fun SignInHandler.refreshAll() {
    coroutineScope { RefreshAllJob(this@refreshAll)(this) }
}

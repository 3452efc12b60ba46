package app.auth2

import app.repository.InAppReviewRepository
import app.repository2.ConversationRepositoryImpl
import app.repository2.syncConversations
import app.repository2.SupportedCountryLoader
import app.repository2.UserInfoRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

private class RefreshAllJob(private val owner: SignInHandler) {

    /**
     * The three refreshes run concurrently in the given scope. This returns only after all of them
     * have finished.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val launch1 = scope.launch {
            (this@RefreshAllJob.owner.authApi as SupportedCountryLoader).refreshCountries()
        }

        val launch2 = scope.launch {
            (this@RefreshAllJob.owner.userStore as ConversationRepositoryImpl).syncConversations()
        }

        // Review statuses are only synced for a signed-in user
        val launch4 = scope.launch {
            // Without a user id, only this job ends early. The other refreshes still run.
            val userId = (this@RefreshAllJob.owner.tokenStore as UserInfoRepositoryImpl).getUserId() ?: return@launch

            (this@RefreshAllJob.owner.accountStore as InAppReviewRepository).syncReviewStatuses(arrayOf(userId))
        }

        listOf(launch1, launch2, launch4).joinAll()
    }
}

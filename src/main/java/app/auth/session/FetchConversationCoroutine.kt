/*
 * Refreshes user limits for one conversation id through the tracker's limits repository.
 */
package app.auth.session

class FetchConversationCoroutine(private val repository: UserStatusTracker, private val conversationId: String) {
   suspend fun run() = repository.userLimitsRepository.refreshUserLimits(conversationId)
}

package app.auth2

/**
 * Leaves a conversation for the signed-in user. The result carries the failure when the
 * conversation could not be left; callers only inspect exceptionOrNull().
 */
interface LeaveConversationInteractor {
    suspend fun leaveConversation(conversationId: String): Result<Any?>
}

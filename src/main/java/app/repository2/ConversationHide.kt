package app.repository2

/**
 * Hides the conversation for the current user on the backend: the remote data source's
 * deleteConversation posts to the conversation's Hide endpoint. A failure comes back in the Result.
 */
suspend fun ConversationRepository.hideConversation(conversationId: String): Result<Unit> =
    (this as ConversationRepositoryImpl).conversationRemoteDatasource.deleteConversation(conversationId)

package app.conversation6

import app.activityfeed.sync.ConversationChangeType

/**
 * Conversation changes made offline (participants added or removed) that still have to reach the
 * server.
 */
interface ConversationChangeRepository {
    /**
     * Sends the stored pending changes to the server.
     */
    suspend fun processPendingChanges()

    /**
     * Records a change of the given type for the conversation, merged with the pending change of
     * the same type, so it is sent with the next processPendingChanges.
     */
    suspend fun processParticipantChange(conversationId: String, changeType: ConversationChangeType, participants: List<String>)

    /** Adds the users to the conversation on the server; a failure can be queued as a pending change. */
    suspend fun addParticipantsRemote(conversationId: String, participants: List<String>): Result<Any?>

    /** Removes the users from the conversation on the server; a failure can be queued as a pending change. */
    suspend fun removeParticipantsRemote(conversationId: String, participants: List<String>): Result<Any?>
}

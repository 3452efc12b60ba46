package app.repository2

import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * The app's conversations: the stored copy, fetched from the backend when it is not stored yet.
 */
interface ConversationRepository {
    /**
     * Gives the conversation with this id from local storage, else fetches it from the backend;
     * null when neither has it.
     */
    suspend fun getOrFetchConversation(conversationId: String): Conversation?

    /** Stores a conversation fetched from the backend (e.g. one joined through an invitation link). */
    suspend fun insertConversation(conversation: Conversation)

    /** The stored conversation; null when it is not stored. */
    suspend fun getLocalConversation(conversationId: String): Conversation?

    /** Fetches one participant of the conversation from the backend; null when there is none. */
    suspend fun getRemoteParticipant(conversationId: String, userId: String): Participant?

    suspend fun saveParticipants(conversationId: String, participants: List<Participant>)

    /** Uploads the image at [uri] as the conversation's picture. */
    suspend fun uploadConversationPhoto(conversationId: String, uri: String): Result<Any?>

    /** Creates the conversation on the backend and gives back the server's copy. */
    suspend fun createConversation(conversation: Conversation): Result<Conversation>

    /** Clears the conversation's unread badge on the backend and stores the server's copy. */
    suspend fun markConversationAsRead(conversation: Conversation): Result<Unit>

    /** Pins the conversation for the user on the backend and stores the server's copy. */
    suspend fun pinConversation(conversation: Conversation): Result<Unit>

    /** Unpins the conversation for the user on the backend and stores the server's copy. */
    suspend fun unpinConversation(conversation: Conversation): Result<Unit>

    /** Syncs one external chat with the backend. */
    suspend fun syncExternalChat(conversationId: String)

    /** Makes sure the conversation exists on the backend, creating it when needed. */
    suspend fun ensureConversationExists(conversation: Conversation): Result<Unit>

    /** Sends the new name and/or patient data (null = unchanged) and stores the server's copy. */
    suspend fun updateNameAndPatientData(conversationId: String, patientData: PatientData?, name: String?): Result<Any?>

    /** Updates the stored conversation's participants (local only). */
    suspend fun updateParticipants(conversationId: String, added: List<Participant>, removed: List<Participant>)

    /** Sends the participants' roles and stores the server's copy. */
    suspend fun updateParticipantRoles(conversationId: String, participants: List<Participant>): Result<Any?>
}

package app.auth2

import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails

/**
 * Sends a new message with an attachment to a conversation (ConversationCreator sends the first
 * media or patient file of a new conversation with it).
 */
interface SendMessage {
    /**
     * Sends one message from senderId to the conversation, carrying the media item and/or the
     * patient file; from names the caller.
     */
    suspend fun sendMessage(
        conversationId: String,
        senderId: String,
        mediaModel: MediaModel? = null,
        from: String,
        patientFileDetails: PatientFileDetails?
    )
}

package sync

import app.auth2.SendMessage
import javax.inject.Provider
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import timber.log.Timber

/**
 * The SendMessage that ConversationCreator sends a new conversation's first media items and patient
 * file with: each call composes one message through the graph's [SendMessageInteractor]
 * (createAndSaveMessage, its media / patient-file branch: no text, no reply, not a forward), which
 * stores it locally and sends it when online. The interactor is taken from its provider on first
 * use, so a conversation can be created without one when there is nothing to send.
 */
class AttachmentMessageSender(
    private val sendMessageInteractor: Provider<SendMessageInteractor>
) : SendMessage {

    override suspend fun sendMessage(
        conversationId: String,
        senderId: String,
        mediaModel: MediaModel?,
        from: String,
        patientFileDetails: PatientFileDetails?
    ) {
        Timber.d("sendMessage from $from to $conversationId")
        // The outcome is not returned: SendMessage's callers do not act on it.
        sendMessageInteractor.get().createAndSaveMessage(
            conversationId = conversationId,
            userId = senderId,
            messageText = "",
            replyTo = null,
            selectedMedia = mediaModel,
            patientFileDetails = patientFileDetails,
            conversationIdToForward = null,
            messageMarkerToForward = null,
            forwardRecipients = null,
            conversationNameToForward = null
        )
    }
}

package app.conversation3

import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

/**
 * Sends a new message to the open conversation through the view model's sendMessageInternal,
 * with what the caller gives (text, a media item or a patient file) and the rest left at their
 * defaults: not a forward, so no marker and no forwarded-from conversation. [source] names the
 * sending action (e.g. "sendWave", "uploadMedias").
 */
suspend fun ConversationViewModel.sendMessageWithDefaults(
    message: String = "",
    media: MediaModel? = null,
    attachedPatientFile: PatientFileDetails? = null,
    source: String,
) = sendMessageInternal(
    text = message,
    media = media,
    patientFileDetails = attachedPatientFile,
    marker = null,
    conversationId = null,
    action = source,
)

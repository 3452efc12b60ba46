/*
 * Creates a conversation from the presenter's current state and then opens it. invoke gathers the
 * media item, the patient file details and the trimmed subject. A non-null patient record makes a
 * case conversation; otherwise a group conversation is made. When the creator returns an id,
 * OpenConversationAction runs on the main dispatcher.
 */
package app.ui.dialog

import sync.ConversationCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData

class SendPatientFileAction(
    /*
    This class holds the logic to create a conversation and then open it.
     */
    private val patientData: PatientData?,
    private val presenter: CylaToPresenter,
    private val attachments: List<Participant>,
) {

    suspend operator fun invoke() {
        // The interactor must be a ConversationCreator; any other type makes this cast throw.
        val conversationCreatorInteractor = presenter.createConversationInteractor as ConversationCreator
        // No media model gives a null list; otherwise the list holds that single item.
        val content = presenter.mediaModel?.let { listOf(it) }
        val patientFileDetails = presenter.patientFileDetails

        // Surrounding whitespace is dropped, so "  Ward round " becomes "Ward round".
        val messageText =
            presenter.view.subjectText.trim().toString()
        val patientDetails = patientData
        val conversationId =
            if (patientDetails != null) {
                // it's a case conversation
                conversationCreatorInteractor.createCaseConversation(
                    participants = attachments,
                    title = messageText,
                    patientData = patientDetails,
                    patientFileDetails = patientFileDetails,
                    mediaList = content,
                )
            } else {
                // it's a group conversation
                conversationCreatorInteractor.createGroupConversation(
                    participants = attachments,
                    title = messageText,
                    patientFileDetails,
                    content,
                )
            }

        // Open newly created conversation with conversationId
        conversationId?.let {
            // Opening reaches the attached activity, so it runs on the main dispatcher; a null id
            // opens nothing.
            withContext(Dispatchers.Main) {
                OpenConversationAction(presenter, it).invoke()
            }
        }
    }
}

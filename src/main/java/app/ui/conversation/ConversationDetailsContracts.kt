package app.ui.conversation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.conversation4.ConversationDetailsUIO
import app.patient.EditConversationPatientContract
import app.patient.EditConversationPatientDetailsInputData
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * The conversation details screen's "add participants": the participant picker
 * (app.participants.AddParticipantsContract) opened with the conversation's participants already
 * chosen; gives back the participants picked there (empty when cancelled).
 */
class AddParticipantsContract : ActivityResultContract<ConversationDetailsUIO, List<Participant>>() {
    private val picker = app.participants.AddParticipantsContract()

    override fun createIntent(context: Context, input: ConversationDetailsUIO): Intent =
        picker.createIntent(context, input.participantsList.orEmpty())

    override fun parseResult(resultCode: Int, intent: Intent?): List<Participant> =
        picker.parseResult(resultCode, intent)
}

/**
 * Opens the patient details editor (EditPatientDetailsActivity, through
 * EditConversationPatientContract) for the conversation with this id; gives back the saved
 * conversation, or null when nothing was saved. The screen passes only the id, so the editor
 * gets no patient data to start from.
 */
class EditPatientDetailsContract : ActivityResultContract<String, Conversation?>() {
    private val editor = EditConversationPatientContract()

    override fun createIntent(context: Context, input: String): Intent =
        editor.createIntent(context, EditConversationPatientDetailsInputData(input, null))

    override fun parseResult(resultCode: Int, intent: Intent?): Conversation? =
        editor.parseResult(resultCode, intent) as Conversation?
}

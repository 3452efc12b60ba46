/*
 * Queues the captured media for upload against the picked conversation, opens that conversation,
 * then returns its id to the caller as an OK result and closes the picker.
 */
package app.ui.conversationpicker

import android.app.Activity
import android.content.Intent
import app.logging.AppLogger
import app.medialibrary.MediaLibraryInteractor
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity

suspend fun ConversationPickerActivity.saveMediaAndOpenConversation(
    patientData: NewMediaPatientData,
    conversationId: String
) {
    (viewModel12 as MediaLibraryInteractor).enqueueUpload(patientData.copy(conversationId = conversationId))
    AppLogger.log("PROJ-4476 goto ConversationActivity")
    navigator.openConversation(this, conversationId, null, null, null)
    val intent = Intent()
    // The caller reads the picked conversation id from this extra.
    intent.putExtra(ConversationPickerActivity.EXTRA_CONVERSATION_ID, conversationId)
    // setResult must come before finish, or the result would not reach the caller.
    setResult(Activity.RESULT_OK, intent)
    finish()
}

package app.ui.dialog

import android.app.Activity
import android.content.Intent
import navigation.IntentNavigator
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity

suspend fun CreateConversationActivity.forwardMediaToConversation(patientName: String?) {
    // Upload is queued only when the intent carries patient media data, with the patient name
    // replaced by the passed-in one, even when null.
    // (The parameter is in fact the new conversation's id: the media is tied to that conversation,
    // as ConversationPickerActivity.saveMediaAndOpenConversation does.)
    val newMediaPatientData = NewMediaPatientData.fromIntent(intent)?.copy(conversationId = patientName)
    if (newMediaPatientData != null) {
        mediaLibraryInteractor.enqueueUpload(newMediaPatientData)
    }

    val forwardedMessageData = ForwardedMessageData.getFromIntent(intent)

    (navigator as IntentNavigator).openConversation(
        this,
        patientName,
        forwardedMessageData,
        null,
        null
    )

    // The caller gets the patient name back under "extra.result".
    setResult(Activity.RESULT_OK, Intent().apply {
        putExtra("extra.result", patientName)
    })
    finish()
}

/*
 * Sends the chosen patient file as an attachment through the view model's default message path,
 * tagged with the onPatientFileDetailsSelected source.
 */
package app.conversation3

import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

suspend fun PatientFileSelectedCoroutine(viewModelState: ConversationViewModel, dataStore: PatientFileDetails) {
    viewModelState.sendMessageWithDefaults(
        source = "onPatientFileDetailsSelected",
        attachedPatientFile = dataStore,
    )
}

/*
 * Applies a changed Conversation to ConversationViewModel. It stores the type, puts the whole
 * conversation into blockedByMeState and the filtered patient data into blockedMeState. Only then
 * does it call the shared updateConversationState.
 */
package app.conversation3

import kotlinx.coroutines.flow.update
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

class ConversationChangeHandler(private val viewModel: ConversationViewModel) {
    suspend operator fun invoke(it: Conversation) {
        AppLogger.instance.log("conversation changed")
        viewModel.conversationType = it.type
        viewModel.blockedByMeState.update { _ -> it }
        val patientData = it.patientData
        // patient data is only exposed for non-external conversations that actually carry some
        viewModel.blockedMeState.update { _ ->
            if (patientData != null && !patientData.isEmpty() && (ConversationType.External != it.type)) {
                // Set to null otherwise, so a change to an external or data-less conversation
                // clears the earlier value.
                it.patientData
            } else {
                null
            }
        }
        ConversationViewModel.updateConversationState(viewModel, it)
    }
}

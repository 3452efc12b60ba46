/*
 * Republishes each presence state on the view model's invite state flow. A group typing state also
 * cancels the job held in conversationRepository and stores a newly launched GroupTypingCoroutine
 * there.
 */
package app.conversation3

import androidx.lifecycle.viewModelScope
import app.auth2.GroupTypingState
import app.auth2.PresenceState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

class ConversationEventCollector(private val viewModel: ConversationViewModel) : FlowCollector<PresenceState> {

    suspend fun handleEvent(event: PresenceState) {
        viewModel.inviteState.emit(event)
        if (event is GroupTypingState) {
            // The safe call skips cancelling when no job is held yet, as on the first typing
            // state.
            viewModel.conversationRepository?.cancel(null)
            viewModel.conversationRepository =
                viewModel.viewModelScope.launch {
                    GroupTypingCoroutine(viewModel)
                }
        }
    }

    override suspend fun emit(value: PresenceState) {
        handleEvent(value)
    }
}

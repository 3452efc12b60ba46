/*
 * Runs one of three compose box actions, chosen by variant: 0 toggles the attachment options, 1
 * sends the draft, and any other value cancels the reply. Each action works on the shared
 * ComposeViewModel fields and its uiState.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ComposeActionLambda(private val viewModel: ComposeViewModel, private val variant: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = viewModel

        val call: () -> Unit = when (variant) {
            0 -> {
                {
                    viewModel.uiState.update {
                        // Toggling either way also closes any open mention suggestions.
                        it.copy(showAttachmentOptions = !it.showAttachmentOptions, mentionSuggestions = listOf())
                    }
                }
            }
            1 -> {
                {
                    viewModel.uiState.update {
                        // The box is cleared in uiState before sending, while the send coroutine
                        // still reads the stored draftText, mentions and replyMessage.
                        it.copy(
                            text = Pair("", emptyList()),
                            showSendButton = false,
                            showAttachmentOptions = false,
                            replyMessage = null,
                            mentionSuggestions = listOf(),
                            cursorPosition = 0
                        )
                    }

                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.sendMessageInteractor.invoke(
                            text = viewModel.draftText,
                            mentions = viewModel.mentions,
                            replyingTo = viewModel.replyMessage
                        ).fold({
                        }, {
                            // Only the second fold branch resets the stored draft, mentions and
                            // reply; the first leaves them as they were, though the box already
                            // shows empty.
                            viewModel.mentions = listOf()
                            viewModel.draftText = ""
                            viewModel.replyMessage = null
                        })
                    }
                }
            }
            else -> {
                {
                    // Cleared both in the field, which sending reads, and in uiState, which the
                    // box shows.
                    viewModel.replyMessage = null
                    viewModel.uiState.update {
                        it.copy(replyMessage = null)
                    }
                }
            }
        }
        when (variant) {
            0 -> {
                call()
            }
            1 -> {
                call()
            }
            else -> {
                call()
            }
        }
    }
}

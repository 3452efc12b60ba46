/*
 * Passes a conversation id and feedback text straight to the view model's feedback event sender.
 */
package app.conversation3

import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

suspend fun SendFeedbackCoroutine(viewModelState: ConversationViewModel, conversationId: String, text: String) {
    viewModelState.sendFeedbackEvent(
        conversationId,
        text,
    )
}

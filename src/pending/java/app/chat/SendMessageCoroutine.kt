/*
 * Sends the draft with its reply target and mentions, emits a MessageSentEvent with the outcome,
 * then clears the compose state.
 */
package app.chat

import cg.c_2

internal suspend fun ComposeViewModel.sendMessageCoroutine() {
    suggestionEvents.emit(BackPressedEvent)
    messageRepository.deleteConversation(conversationId)
    val serializedUser = userInfoRepo.fetchUserInfo()?.userId
    // The !! throws when no userId is available, so nothing is sent and the draft is kept.
    val result = sendMessageInteractor.sendMessageCommand(
        conversationId = conversationId,
        serializedUser = serializedUser!!,
        newMessage = draftText,
        replyMessage = currentMessage,
        metadata = null,
        attachment = null,
        mentions = mentions,
        clientRuntimeAction = "chatBox",
    )
    result.onSuccess {
        c_2.a.a("onSuccess")
        suggestionEvents.emit(MessageSentEvent(true))
    }
    result.onFailure {
        c_2.a.a("onFailure")
        suggestionEvents.emit(MessageSentEvent(false))
    }
    // The reset runs after success and failure alike, so a failed send also clears the draft.
    draftText = ""
    cursorPosition = 0
    currentMessage = null
    mentions = emptyList()
}

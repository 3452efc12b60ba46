package app.conversation3

suspend fun ConversationMediaViewModel.saveParticipantsCoroutine(
    it: List<Any?>,
    conversationId: String
) {
    // Marks the whole list read in a single call.
    messageInteractor.markMessagesRead(it)
}

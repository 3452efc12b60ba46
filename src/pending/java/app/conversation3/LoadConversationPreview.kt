/*
 * Copies the fragment's conversation id and marker into its preview view model, then loads that
 * conversation.
 */
package app.conversation3

suspend fun ConversationPreviewFragment.loadConversationPreview() {
    val model = previewViewModel
    val id = conversationId
    // Throws before anything is written when messageMarker is null.
    val marker = messageMarker!!
    model.conversationId = id
    model.messageMarker = marker
    model.conversationInteractor.repository.loadConversation(id)
}

/*
 * Function object that hands a conversation id to the adapter's onConversationClick handler.
 */
package app.conversations

class ConversationSelectRef(
    private val receiver: ConversationListAdapter
) : (String) -> Unit {

    override fun invoke(conversationId: String) {
        receiver.onConversationClick(conversationId)
    }
}

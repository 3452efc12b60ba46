package app.conversation2

import app.ui.adapters.ConversationItem

/**
 * Whether an entry of the conversation list's paging data is shown: a conversation is left out
 * when the current user has hidden it or archived it (as the conversation search leaves them out,
 * app.messages.search.ConversationSearchSource); other entries are kept.
 */
fun isShownInConversationList(item: Any): Boolean {
    if (item !is ConversationItem) return true
    val conversation = item.conversation
    return !conversation.isConversationHidden() && !conversation.isArchivedByUser
}

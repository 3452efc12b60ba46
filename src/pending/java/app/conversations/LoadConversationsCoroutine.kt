/*
 * Reloads chats through the view model's paging helper, then refreshes the conversation adapter's
 * paged list.
 */
package app.conversations

import app.chat.externalchat.chatsFetchBlock

internal suspend fun HomeFragment.loadConversations() {
    val viewModel = viewModel
    viewModel.pagingHelper.load { chatsFetchBlock(viewModel) }
    conversationAdapter.refresh()
}

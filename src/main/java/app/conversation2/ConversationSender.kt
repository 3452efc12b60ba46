/*
 * Takes the conversation from the held list item and has the fragment's presenter mark it read.
 */
package app.conversation2

import app.ui.adapters.ConversationItem

internal class ConversationSender(
    private val mFrag: ConversationListFragment,
    private val mHolder: ConversationItem
) {

    suspend fun send() {
        val pres = mFrag.presenter
        val item = mHolder
        val conv = item.conversation
        pres.markConversationRead(conv)
    }
}

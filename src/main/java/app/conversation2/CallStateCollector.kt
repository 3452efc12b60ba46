/*
 * Starts a conversation sync by reaching through the fragment's presenter to its repository, cast
 * to the concrete implementation.
 */
package app.conversation2

import app.repository2.ConversationRepositoryImpl
import app.repository2.syncConversations

internal class CallStateCollector(
    private val mFrag: ConversationListFragment
) {

    suspend operator fun invoke() {
        val presenter2 = mFrag.presenter
        val convRepo2 = presenter2.conversationRepository as ConversationRepositoryImpl
        convRepo2.syncConversations()
    }
}

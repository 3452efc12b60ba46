package nz.co.dravonia.app.ui.messages.conversation.search

import android.content.Context
import android.content.Intent
import app.conversation5.ConversationFragment

/**
 * The intent that opens the search in the messages of [conversationId]; the activity hands the id
 * to its fragment under the fragment's own key, which it requires.
 */
fun SearchInConversationActivity.Companion.newIntent(context: Context, conversationId: String): Intent =
    Intent(context, SearchInConversationActivity::class.java)
        .putExtra(ConversationFragment.ARG_CONVERSATION_ID, conversationId)

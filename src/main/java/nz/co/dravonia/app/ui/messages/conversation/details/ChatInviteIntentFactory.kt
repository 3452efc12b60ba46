package nz.co.dravonia.app.ui.messages.conversation.details

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens the group or case chat invite screen for one conversation (the
 * conversation branch of the R8-merged app.conversation3.NavigationTarget, kind 1).
 */
class ChatInviteIntentFactory {
    fun createTargetIntent(context: Context, conversationId: String): Intent =
        Intent(context, GroupOrCaseChatInviteActivity::class.java)
            .putExtra("extra.conversation.id", conversationId)
}

package app.conversation3

import androidx.lifecycle.ViewModelProvider
import app.auth2.MessageInteractor
import app.chat.externalchat.MessageViewModel
import videocall.BaseActivity
import videocall.changeFragment
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity

/**
 * Opens the conversation screen in [activity]. Without a [conversationId] the activity is
 * finished; without a [userId] the full conversation is shown. Otherwise the preview is shown,
 * unless [showPreview] is set, in which case membership is checked first and decides between
 * the full conversation and the preview.
 */
class OpenConversationAction(
    private val conversationId: String?,
    private val activity: ConversationActivity,
    private val userId: String?,
    private val showPreview: Boolean,
) {

    suspend fun run() {
        val id = conversationId
        val contactId = userId
        val activity = activity

        // An empty id counts as missing. The activity finishes and no fragment is shown.
        if (id == null || id.isEmpty()) {
            activity.finish()
            return
        }
        if (contactId == null || contactId.isEmpty()) {
            // contactId is null or empty here and is passed on unchanged.
            activity.changeFragment(ConversationFragment.newInstance(id, contactId, BaseActivity.bundleFromIntent(activity.intent)))
            return
        }
        // With showPreview false, the preview opens without any membership check.
        if (!showPreview) {
            activity.changeFragment(ConversationPreviewFragment.newInstance(id, contactId))
            return
        }

        // Suspends on the membership check. Members get the full conversation and everyone else
        // gets the preview.
        // The activity's view model holds the message interactor: the user is taken as a member
        // when the message [contactId] of the conversation is stored for them.
        val isExistingUser = (ViewModelProvider(activity)[MessageViewModel::class.java].interactor as MessageInteractor).hasMessages(id, contactId)
        val fragment = if (isExistingUser) {
            ConversationFragment.newInstance(id, contactId, BaseActivity.bundleFromIntent(activity.intent))
        } else {
            ConversationPreviewFragment.newInstance(id, contactId)
        }
        activity.changeFragment(fragment)
    }
}

package app.ui.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity

class OpenConversationAction(
    /**
     * This class holds the logic to open a conversation once it has been created.
     */
    private val presenter: CylaToPresenter,
    private val conversationId: String,
) {

    /**
     * Opens the conversation only while the fragment is still attached. The host must be
     * CreateConversationActivity, and the work runs in the activity's scope.
     */
    suspend operator fun invoke() {
        val view = presenter.view
        val attachedView = view.attachedContext

        if (attachedView != null) {
            val activity = attachedView as CreateConversationActivity
            activity.lifecycleScope.launch {
                activity.forwardMediaToConversation(conversationId)
            }
        }
    }
}

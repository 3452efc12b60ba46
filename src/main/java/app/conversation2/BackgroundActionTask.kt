package app.conversation2

import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ClearBadge
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import kotlin.coroutines.Continuation

/**
 * Carries out [ClearBadge] for the conversation list: marks the conversation as read (which
 * clears its unread badge). A failure shows the general error, as the list's other actions do,
 * and the action then ends ([ConversationListPresenter.finishAction]) either way.
 * [completion] is the decompiled continuation slot (the caller passes null).
 */
class BackgroundActionTask(
    private val fragment: ConversationListFragment,
    @Suppress("unused") private val completion: Continuation<Unit>?,
    private val effect: ClearBadge,
    private val presenter: ConversationListPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.markConversationRead(effect.conversation).onFailure {
            showSnackbar(0, fragment, fragment.getString(R.string.general_api_error))
        }
        ConversationListPresenter.finishAction(presenter, fragment)
    }
}

/*
 * Runs an UnMute action as a coroutine body. The repository update goes through safeCall, only an
 * ErrorResult is reported, and finishAction then runs for both success and failure.
 */
package app.conversation2

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.utils.ErrorResult
import nz.co.dravonia.app.infrastructure.utils.ConversationAction

// Unmutes the conversation, shows a failed result on the main thread and then finishes the action.
internal class MuteActionHandler(
    private val owner: LifecycleOwner,
    private val action: ConversationAction,
    private val presenter: ConversationListPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeCall(MuteStatusesUpdate(presenter, action))
        if (result is ErrorResult) {
            // The failure is shown on the main thread, since this handler itself runs on the
            // presenter's dispatcher.
            withContext(Dispatchers.Main, UnmuteResultTask(null, presenter, result))
        }
        ConversationListPresenter.finishAction(presenter, owner)
    }
}

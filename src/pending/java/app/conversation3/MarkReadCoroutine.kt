/*
 * Watches the adapter's load states and passes on only changes in the refresh state, which
 * sentByOf returns. It runs RefreshLoadStateAction on each change and cancels any run still in
 * progress.
 */
package app.conversation3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class MarkReadCoroutine(val presenter: ConversationPreviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = presenter.conversationAdapter.loadStateFlow.distinctUntilChangedBy(MessageFunctions.sentByOf)

        return flow.collectLatest(RefreshLoadStateAction(presenter))
    }
}

/*
 * Waits one second, then posts HighlightRunnable mode 1 to the root view; if the coroutine is
 * cancelled during the wait, nothing is posted.
 */
package app.conversation3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MarkReadDelayCoroutine(val presenter: BaseConversationFragment, val i: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        presenter.binding.rootView.post(HighlightRunnable(presenter, i, 1))
    }
}

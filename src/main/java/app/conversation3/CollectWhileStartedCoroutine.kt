/*
 * Collects the flow only while the owner's lifecycle is at least the given state, passing each
 * value to ConversationTitleCallback mode 0, which casts it to paging data and launches a refresh.
 */
package app.conversation3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectWhileStartedCoroutine(val flow: Flow<Any?>, val owner: LifecycleOwner, val state: Lifecycle.State, val presenter: ConversationPreviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(owner.lifecycle, state).collect(ConversationTitleCallback(presenter, 0))
    }
}

/*
 * Collects the flow only while the owner's lifecycle is at least the given state, restarting it on
 * re-entry, and passes each value to ConversationUiObserver with 6.
 */
package app.conversation3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleFlowCollector6(
    flow: Flow<Any?>,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    fragment: ConversationFragment
) {
    flow.flowWithLifecycle(owner.lifecycle, state).collect(ConversationUiObserver(fragment, 6))
}

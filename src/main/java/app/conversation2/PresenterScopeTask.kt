package app.conversation2

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Starts observing the paged conversation list for the list's presenter in the fragment's
 * lifecycle [scope] ([ConversationManager.startObserving], which replaces an earlier
 * observation). ConversationListFragment launches it once its view is created. [completion] is
 * the decompiled continuation slot (the caller passes null).
 */
class PresenterScopeTask(
    private val presenter: ConversationManager,
    private val scope: LifecycleCoroutineScope,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        presenter.startObserving(scope)
    }
}

package app.conversation2

import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.utils.Pin
import kotlin.coroutines.Continuation

/**
 * Carries out [Pin] for the conversation list once the pinned limit is known not to be reached:
 * saves the pin ([PinSubmitCoroutine], which reports the outcome on the list). [completion] is
 * the decompiled continuation slot (the caller passes null).
 */
class LimitedActionTask(
    private val fragment: ConversationListFragment,
    @Suppress("unused") private val completion: Continuation<Unit>?,
    private val effect: Pin,
    private val presenter: ConversationManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PinSubmitCoroutine(fragment, effect, presenter).run()
    }
}

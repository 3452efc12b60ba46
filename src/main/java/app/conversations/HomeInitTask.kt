@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.conversations

import app.auth2.ConversationListInteractor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the home conversation list's view model starts once from its constructor, in its
 * view model scope: the home start's sync ([initHome]). [completion] is the decompiled
 * continuation slot (the caller passes null).
 */
class HomeInitCoroutine(
    private val interactor: ConversationListInteractor,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactor.initHome()
    }
}

package app.chat.externalchat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The load TeamLoadCoroutine launches in [viewModel]'s scope: fills the workspace list.
 * [completion] is the decompiled continuation slot (callers pass null).
 */
class LoadFlaggedList(
    private val viewModel: UserStateViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadManagedWorkspaces()
    }
}

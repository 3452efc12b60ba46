package app.conversation2

import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.utils.ErrorResult
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import kotlin.coroutines.Continuation

/**
 * Shows why an unmute failed: the error's message in an alert dialog on the list screen, as the
 * list's mute-option call does ([applyMuteOptionCoroutine]). [MuteActionHandler] runs it on the
 * main thread. [completion] is the decompiled continuation slot (the caller passes null).
 */
class UnmuteResultTask(
    @Suppress("unused") private val completion: Continuation<Unit>?,
    private val presenter: ConversationListPresenter,
    private val result: ErrorResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = presenter.requireView() as ConversationListFragment
        showAlertDialog(fragment.requireContext(), message = result.message())
    }
}

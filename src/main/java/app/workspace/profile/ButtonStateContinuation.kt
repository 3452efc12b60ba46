package app.workspace.profile

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment

private suspend fun buttonStateContinuation(
    layoutManager: LinearLayoutManager,
    receiver: WorkspaceProfileFragment,
    hideSwipe: Ref.BooleanRef
) {
    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
    val isAtTop = firstVisible == 0

    // Swiping is enabled only when the list is at the top and the flag is set
    val canSwipe = isAtTop && hideSwipe.element
    // This is recomputed on each call, so swipe-refresh turns off as soon as either condition
    // fails.
    receiver.binding.swipeRefresh.isEnabled = canSwipe
}

/** Re-checks swipe-to-refresh after each scroll of the workspace's list. */
class ButtonStateContinuation(
    private val layoutManager: LinearLayoutManager,
    private val receiver: WorkspaceProfileFragment,
    private val hideSwipe: Ref.BooleanRef,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        buttonStateContinuation(layoutManager, receiver, hideSwipe)
    }
}

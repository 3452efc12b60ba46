/*
 * Collects the picker adapter's state, skipping emissions whose wrapped value is unchanged, only
 * while the view lifecycle is at least RESUMED, and hands each state to PickerStateContinuation
 * with the scroll handler.
 */
package app.ui.conversationpicker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.list.ScrollHandler
import app.util4.FlowUtils
import kotlinx.coroutines.flow.distinctUntilChangedBy

suspend fun ConversationPickerFragment.observeAdapter(
    scrollToNewest: ScrollHandler
) {
    FlowUtils.collectState(
        conversationListPickerAdapter.stateFlow
            .distinctUntilChangedBy(ItemValueSelector)
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            ),
        PickerStateContinuation(this, scrollToNewest, null)
    )
}

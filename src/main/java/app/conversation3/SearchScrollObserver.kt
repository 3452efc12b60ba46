/*
 * After items are inserted into the conversation adapter, this refreshes participants from the
 * loaded messages. If the fragment holds a message marker, it finds the first item carrying that
 * marker and brings it into view. Nearby targets get a smooth PendingRequest scroll, and its stop
 * triggers markReadDelay. Distant targets get a posted HighlightRunnable and an immediate
 * markReadDelay launch. The marker is cleared after every insert.
 */
package app.conversation3

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import kotlinx.coroutines.launch

class SearchScrollObserver(
    private val fragment: BaseConversationFragment,
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val list = fragment.conversationAdapter.items
        fragment.setParticipants(list.mapNotNull { it?.message })
        val marker = fragment.messageMarker
        if (marker != null) {
            // indexOfFirst gives -1 when no item carries the marker, and then nothing scrolls.
            val targetIndex = list.indexOfFirst { message ->
                marker == message?.message?.marker
            }
            if (targetIndex != -1) {
                val layoutManager = fragment.layoutManager
                val position = layoutManager.findLastVisibleItemPosition()
                val visibleMargin = 10
                // Smooth scroll only when the target is within 10 positions of the first..last visible
                // span; e.g. last visible 40 allows targets up to 50.
                val shouldSmoothScroll = targetIndex <= position + visibleMargin && targetIndex >= layoutManager.findFirstVisibleItemPosition() - visibleMargin
                val scrollOffset = if (targetIndex == 0) {
                    0
                } else if (targetIndex >= layoutManager.findLastVisibleItemPosition()) {
                    2
                } else if (targetIndex <= layoutManager.findFirstVisibleItemPosition()) {
                    -2
                } else {
                    0
                }
                // Lands 2 past the target in the scroll direction, none at index 0; e.g. target 45
                // with last visible 40 gives 47.
                val finalPosition = targetIndex + scrollOffset
                if (shouldSmoothScroll) {
                    layoutManager.isSmoothScrollbarEnabled = true
                    // The request keeps targetIndex for markReadDelay, while its scroll target is
                    // set below to the offset finalPosition.
                    val request = PendingRequest(fragment, targetIndex)
                    request.targetPosition = finalPosition
                    layoutManager.startSmoothScroll(request)
                } else {
                    // Far targets skip animation; the highlight is posted to the message list so
                    // it runs on a later main-loop turn.
                    layoutManager.isSmoothScrollbarEnabled = false
                    Timber.d("scrollToPosition $targetIndex")
                    val fragmentBinding = fragment.binding
                    fragmentBinding.messageList.post(HighlightRunnable(fragment, targetIndex, 0))
                    fragment.lifecycleScope.launch {
                        fragment.markReadDelay(targetIndex)
                    }
                }
            }
        }
        // Cleared whether or not a match was found, so a later insert does not act on a stale
        // marker.
        fragment.messageMarker = null
    }
}

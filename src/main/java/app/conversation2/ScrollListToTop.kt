/*
 * Scrolls the fragment's list to position 0 after 500 ms, smoothly or instantly according to the
 * flag.
 */
package app.conversation2

import kotlinx.coroutines.delay

internal class ScrollListToTop(
    private val mFrag: ConversationListFragment,
    private val mAnimate: Boolean
) {

    suspend operator fun invoke() {
        val recyclerView = mFrag.binding.recyclerView
        // Cancelling the coroutine during this wait skips the scroll.
        delay(500L)

        if (mAnimate) {
            recyclerView.smoothScrollToPosition(0)
        } else {
            recyclerView.scrollToPosition(0)
        }
    }
}

/*
 * Turns a pager step into a no-argument callback: invoking it launches a coroutine in scope that
 * animates state one page back when kind is 0, or one page forward for any other kind. The target
 * is read from currentPage at the moment of invocation, before the coroutine starts, so two quick
 * taps from page 3 both aim at the same neighbour.
 */
package app.audio

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class CounterLambda(
    val scope: CoroutineScope,
    pagerState: PagerState,
    val kind: Int
) : () -> Unit {

    val state: PagerState = pagerState

    override fun invoke() {
        launchUpdate()
    }

    fun launchUpdate() {
        when (kind) {
            0 -> {
                val nextValue = state.currentPage - 1
                scope.launch {
                    state.animateScrollToPage(nextValue)
                }
            }
            else -> {
                val nextValue = state.currentPage + 1
                scope.launch {
                    state.animateScrollToPage(nextValue)
                }
            }
        }
    }
}

/*
 * A suspending action that scrolls with a spring animation until the scroll position reaches the
 * given offset.
 */
package workspace.onboarding

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

class DelayedLaunchCoroutine(
    private val scrollState: ScrollState,
    private val offset: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = offset.roundToInt()
        // Scrolls by the difference from the current position. For example, offset 120.6 rounds to
        // 121, so at value 40 it scrolls by 81.
        scrollState.animateScrollBy((target - scrollState.value).toFloat(), SpringSpec())
    }
}

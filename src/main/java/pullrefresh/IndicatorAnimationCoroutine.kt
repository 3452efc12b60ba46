/*
 * Springs the shared progress value to a resting target once no swipe is active, writing each
 * animated frame back into progress so readers of it follow the animation.
 */
package pullrefresh

import com.google.accompanist.swiperefresh.SwipeRefreshState
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState

class IndicatorAnimationCoroutine(
    private val state: SwipeRefreshState,
    private val index: Int,
    private val distance: Float,
    private val progress: MutableState<Float>
) {
    /** Animates [progress] to its resting position while no swipe is in progress. */
    suspend operator fun invoke() {
        // During a swipe the gesture owns progress, so nothing is animated.
        if (!state.isSwipeInProgress) {
            // The target is index + distance while refreshing, otherwise 0; motion starts from
            // rest.
            animate(
                initialValue = progress.value,
                targetValue = if (state.isRefreshing) index + distance else 0f,
                initialVelocity = 0f,
                animationSpec = spring()
            ) { animated, _ -> progress.value = animated }
        }
    }
}

/*
 * Builds a graphics-layer block that slides the indicator by progress minus offset and, in one
 * case, scales it by how far progress has come toward threshold.
 */
package pullrefresh

import com.google.accompanist.swiperefresh.SwipeRefreshState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

class IndicatorGraphicsLayerLambda(
    private val offset: Int,
    private val refreshing: Boolean,
    private val state: SwipeRefreshState,
    private val threshold: Float,
    private val progress: MutableState<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        // For example, progress 0 with offset 40 gives -40.
        layerScope.translationY = progress.value - offset
        // Scale follows progress only when refreshing is set but the state is not refreshing;
        // otherwise it stays 1.
        val scale = if (refreshing && !state.isRefreshing) {
            // Coercing threshold to at least 1 avoids dividing by zero; progress 50 over threshold
            // 100 gives 0.5 before easing.
            val adjustedPercent = (progress.value / threshold.coerceAtLeast(1f))
            LinearOutSlowInEasing.transform(adjustedPercent).coerceIn(0f, 1f)
        } else 1f
        layerScope.scaleX = scale
        layerScope.scaleY = scale
    }

}

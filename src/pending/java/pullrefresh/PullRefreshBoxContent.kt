/*
 * Copies sizes, colours and arrow values onto one remembered painter on each recomposition, then
 * crossfades between the arrow and the spinner.
 */
package pullrefresh

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** Keeps the arrow painter in sync with the state and crossfades to the spinner. */
@Composable
fun PullRefreshBoxContent(
    sizes: IndicatorSizes,
    arrowEnabled: Boolean,
    state: IndicatorState,
    contentColor: Color,
    fade: Boolean,
    triggerDistance: Float,
    arrowValues: ArrowValues
) {
    // A single painter instance lives across recompositions, and its properties are overwritten
    // each time.
    val painter = remember { ProgressArrowPainter() }
    painter.arcRadius = sizes.arcRadius
    painter.strokeWidth = sizes.strokeWidth
    painter.arrowWidth = sizes.arrowWidth
    painter.arrowHeight = sizes.arrowHeight
    // The arrow is hidden while refreshing.
    painter.arrowEnabled = arrowEnabled && !state.isRefreshing()
    painter.color = contentColor
    // Offset 30 with trigger 60 gives alpha 0.5, capped at 1.
    painter.alpha = if (fade) (state.indicatorOffset() / triggerDistance).coerceIn(0f, 1f) else 1f
    painter.startTrim = arrowValues.startTrim
    painter.endTrim = arrowValues.endTrim
    painter.rotation = arrowValues.rotation
    painter.arrowScale = arrowValues.arrowScale
    // Switching between refreshing and idle takes a 100 ms fade.
    Crossfade(targetState = state.isRefreshing(), animationSpec = tween(durationMillis = 100)) { refreshing ->
        RefreshingIndicatorContent(refreshing, sizes, contentColor, painter)
    }
}

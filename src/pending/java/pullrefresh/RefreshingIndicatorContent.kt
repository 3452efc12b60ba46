/*
 * Centres either a circular spinner sized from the arc radius and stroke width, or the arrow
 * painter, depending on refreshing.
 */
package pullrefresh

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Shows a spinner while refreshing, otherwise the arrow painter. */
@Composable
fun RefreshingIndicatorContent(
    refreshing: Boolean,
    sizes: IndicatorSizes,
    contentColor: Color,
    painter: ProgressArrowPainter
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (refreshing) {
            // The spinner spans the arc plus its stroke; radius 7.5dp with stroke 2.5dp gives
            // 20dp.
            val circleSize = (sizes.arcRadius + sizes.strokeWidth) * 2
            CircularProgressIndicator(
                modifier = Modifier.size(circleSize),
                color = contentColor,
                strokeWidth = sizes.strokeWidth
            )
        } else {
            // The painter draws using the values set by its caller.
            Image(painter = painter, contentDescription = "Refreshing")
        }
    }
}

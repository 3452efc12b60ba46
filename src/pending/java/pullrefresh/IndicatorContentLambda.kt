package pullrefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Default indicator content: the indicator with its default styling. */
val IndicatorContentLambda: @Composable (IndicatorState, Dp) -> Unit = { s, triggerDistance ->
    drawIndicator(s, triggerDistance)
}

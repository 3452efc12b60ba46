package pullrefresh

import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Default indicator content: the indicator with its default styling. */
val IndicatorContentLambda: @Composable (SwipeRefreshState, Dp) -> Unit = { s, triggerDistance ->
    SwipeRefreshIndicator(s, triggerDistance)
}

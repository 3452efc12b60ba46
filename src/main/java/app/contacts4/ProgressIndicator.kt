package app.contacts4

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The indeterminate progress indicator that ProgressIndicatorRestart shows: at least [minWidth] by
 * [minHeight] dp, on top of [modifier].
 */
@Composable
fun ProgressIndicator(modifier: Modifier, minWidth: Int, minHeight: Int) {
    CircularProgressIndicator(modifier = modifier.sizeIn(minWidth = minWidth.dp, minHeight = minHeight.dp))
}

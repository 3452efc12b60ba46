/*
 * Wraps a modifier and minimum width and height so the ProgressIndicator composable can be invoked
 * later without arguments.
 */
package app.contacts4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ProgressIndicatorRestart(
    private val modifier: Modifier,
    private val minWidth: Int,
    private val minHeight: Int,
) {
    @Composable
    operator fun invoke() {
        ProgressIndicator(modifier, minWidth, minHeight)
    }
}

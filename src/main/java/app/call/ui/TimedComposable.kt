/*
 * Renders clickableText with the constructor's text, duration and click callback unchanged,
 * passing enabled as isEnabled.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import app.ui2.clickableText

class TimedComposable(
    private val text: String,
    private val enabled: Boolean,
    private val durationMillis: Long,
    private val onClick: () -> Unit,
) {
    @Composable
    fun render() {
        clickableText(
            text = text,
            isEnabled = enabled,
            durationMillis = durationMillis,
            onClick = onClick,
        )
    }
}

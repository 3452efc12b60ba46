/*
 * Renders one of two composables chosen by mode: mode 0 shows ConnectionStatusScreen with enabled
 * as its fillWidth flag, and any other mode shows a one-line loading caption only when enabled is
 * true.
 */
package nz.co.dravonia.app.infrastructure.utils

import androidx.compose.runtime.Composable
import app.call.ui.ConnectionStatusScreen
import app.ui.theme.LocalCeloColors
import app.ui.theme.LocalCeloTypography
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import nz.co.dravonia.app.R

class ThemedContentRenderer(private val enabled: Boolean, private val mode: Int) {
    @Composable
    fun render() {
        when (mode) {
            0 -> {
                val enabled = this@ThemedContentRenderer.enabled
                ConnectionStatusScreen(
                    fillWidth = enabled
                )
            }
            else -> {
                // With enabled false in a nonzero mode, nothing is emitted at all.
                if (this@ThemedContentRenderer.enabled) {
                    // Style and color come from the composition locals, so the caption follows the
                    // surrounding theme.
                    val textStyles = LocalCeloTypography.current
                    val color = LocalCeloColors.current.primaryTextColor
                    val text = stringResource(R.string.loading_professional_greeDance)
                    Text(
                        text = text,
                        color = color,
                        maxLines = 1,
                        style = textStyles.caption
                    )
                }
            }
        }
    }
}

/*
 * Renders ConnectionStatusIcon from five values fixed at construction, passing state as modifier
 * and enabled, visible, expanded and selected as connected, isOnline, isVerified and isFavorite.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import app.ui2.ConnectionStatusIcon
import androidx.compose.ui.Modifier

class FlagsComposable(
    private val state: Modifier,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val expanded: Boolean,
    private val selected: Boolean,
) {
    @Composable
    fun render() {
        ConnectionStatusIcon(
            modifier = state,
            connected = enabled,
            isOnline = visible,
            isVerified = expanded,
            isFavorite = selected,
        )
    }
}

package app.call.ui

import androidx.compose.runtime.Composable
import app.ui2.ConnectionStatusIcon
import ui.alignment.p_2

class FlagsComposable(
    private val state: p_2,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val expanded: Boolean,
    private val selected: Boolean,
) {
    @Composable
    fun render() {
        // The four flags map by position: enabled, visible, expanded and selected become
        // isConnected, isDefault, isSelected and isPending.
        ConnectionStatusIcon(
            modifier = state,
            isConnected = enabled,
            isDefault = visible,
            isSelected = expanded,
            isPending = selected,
        )
    }
}

/*
 * Renders ConnectionStatusScreen from constructor values, passing state as modifier and
 * stateHolder unchanged, while the Int index goes in as onBackClick and enabled as onOpenSettings.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import app.chat.externalchat.NetworkStatusViewModel
import ui.alignment.p_2

class IndexedComposable(
    private val state: p_2,
    private val stateHolder: NetworkStatusViewModel,
    private val index: Int,
    private val enabled: Boolean,
) {
    @Composable
    fun render() {
        ConnectionStatusScreen(
            modifier = state,
            stateHolder = stateHolder,
            onBackClick = index,
            onOpenSettings = enabled,
        )
    }
}

/*
 * Shows a top bar whose action runs the given callback through a ChainedInvokeAction built with
 * the view; type 0 uses the send title, any other type a fixed string resource id.
 */
package app.consent5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.U0_2
import app.consent4.ChainedInvokeAction
import app.components.showResTitleTopBar
import nz.co.dravonia.app.R

class ActionPanel(private val view: U0_2, private val action: () -> Unit, private val type: Int) {
    @Composable
    fun Render() {
        when (type) {
            0 -> {
                // Remembered per view and action, so recompositions reuse one wrapper until either
                // changes.
                val actionCallback = remember(view, action) { ChainedInvokeAction(view, action, 1) }
                showResTitleTopBar(R.string.action_send, actionCallback = actionCallback)
            }
            else -> {
                val actionCallback = remember(view, action) { ChainedInvokeAction(view, action, 2) }
                showResTitleTopBar(2132017883, actionCallback = actionCallback)
            }
        }
    }
}

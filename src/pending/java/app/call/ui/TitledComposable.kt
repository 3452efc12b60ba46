/*
 * Renders VideoCallJoinPanel with state as modifier plus the title, item and onSelect callback
 * given to the constructor.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import model.VideoCallItem
import ui.alignment.p_2

class TitledComposable(
    private val kind: Int,
    private val state: p_2,
    private val title: String,
    private val item: VideoCallItem,
    private val onSelect: (VideoCallItem) -> Unit,
) {
    @Composable
    fun render() {
        // Both branches make the same call with the same arguments, so kind 0 and any other kind
        // render identically.
        when (kind) {
            0 ->
                VideoCallJoinPanel(
                    modifier = state,
                    title = title,
                    item = item,
                    onSelect = onSelect,
                )
            else ->
                VideoCallJoinPanel(
                    modifier = state,
                    title = title,
                    item = item,
                    onSelect = onSelect,
                )
        }
    }
}

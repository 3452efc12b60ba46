/*
 * Renders one row of a lazy participant list as a selectable item, working out its selected state
 * and building a remembered click forwarder around the shared onClick callback.
 */
package app.contacts4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.call.ui.SelectableParticipantItem
import app.ixrera.SelectionForwarder
import app.sync.GroupOps

class SelectableListItemRenderer(
    private val items: List<SelectableParticipantItem>,
    private val selectedItems: List<SelectableParticipantItem>,
    private val onClick: (Boolean, SelectableParticipantItem) -> Unit,
    private val mode: Int,
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Selection is matched by userId, so a different object with the same id in selectedItems
        // still marks the row selected.
        val isSelected = selectedItems.any { it.userId == item.userId }
        val action = when (mode) {
            // Remembered per onClick, so the forwarder is rebuilt only when the callback changes;
            // mode 0 passes 13 and any other mode passes 12.
            0 -> remember(onClick) { SelectionForwarder(onClick, 13) }
            else -> remember(onClick) { SelectionForwarder(onClick, 12) }
        }
        GroupOps.SelectableItem(
            modifier = Modifier.fillMaxWidth(),
            isSelectable = false,
            item = item,
            isSelected = isSelected,
            onItemClick = action,
        )
    }
}

/*
 * Renders a list of selected participants whose removal callback clears the shared selected flag
 * and reports the participant as deselected.
 */
package app.ixrera

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.call.ui.SelectableParticipantItem
import app.ui2.SelectedParticipantList

class ParticipantListItemContent(
    private val onSelectionChanged: (SelectableParticipantItem, isSelected: Boolean) -> Unit,
) {
    @Composable
    fun LazyItemScope.renderItems(participants: List<SelectableParticipantItem>, selectedState: MutableState<Boolean>) {
        SelectedParticipantList(
            participants,
            selectedState.value,
            remember(onSelectionChanged) {
                ParticipantSelectionCallback(onSelectionChanged, selectedState)
            }
        )
    }
}

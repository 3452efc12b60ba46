/*
 * Wraps a selection callback so every selection event first sets the shared selectedState to true,
 * even when selected is false, then forwards both arguments to onSelected.
 */
package app.ixrera

import androidx.compose.runtime.MutableState
import app.call.ui.SelectableParticipantItem

class SelectParticipantHandler(
    val onSelected: (SelectableParticipantItem, Boolean) -> Unit,
    val selectedState: MutableState<Boolean>,
    val kind: Int
) : Function2<SelectableParticipantItem, Boolean, Unit> {
    override fun invoke(item: SelectableParticipantItem, selected: Boolean) {
        selectedState.value = true
        onSelected.invoke(item, selected)
    }
}

/*
 * Turns the sheet's constructor values into the callbacks ParticipantActions expects and renders
 * it inside the bottom sheet's column. The edit and close paths also hide the shared sheet, while
 * select, confirm and delete leave it open.
 */
package app.chat2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.screens.ParticipantActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Participant

@OptIn(ExperimentalMaterialApi::class)
internal class ParticipantSheet(
    private val title: String,
    private val expanded: Boolean,
    private val participant: Participant?,
    private val selected: Boolean?,
    private val onSelect: (Boolean?) -> Unit,
    private val onConfirm: (Participant) -> Unit,
    private val onCancel: () -> Unit,
    private val onDelete: () -> Unit,
    private val onEdit: (Participant) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onClose: (Participant) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        sheetScope: ColumnScope
    ) {
        // Select and confirm wrappers are remembered against their callbacks, so
        // ParticipantActions gets the same lambda until the callback itself changes.
        val onSelectHandler = remember(onSelect) {
            { value: Boolean? -> onSelect(value) }
        }

        val onConfirmHandler = remember(onConfirm) {
            { value: Participant -> onConfirm(value) }
        }

        // Not remembered, so a new lambda is made on each composition; the callback runs first,
        // then the hide is launched without being awaited.
        val onEditHandler = { value: Participant ->
            onEdit(value)
            scope.launch { sheetState.hide() }
        }

        val onCloseHandler = { value: Participant ->
            onClose(value)
            scope.launch { sheetState.hide() }
        }

        // Deletes only when the given string equals title exactly. For example, with title "Ward
        // A", the value "Ward A" calls onDelete and "ward a" calls onCancel.
        val onDeleteHandler = remember(title, onCancel, onDelete) {
            { value: String -> if (value == title) onDelete() else onCancel() }
        }

        ParticipantActions(
            listingName = title,
            isExpanded = expanded,
            participant = participant,
            isArrived = selected,
            onArrivalChange = onSelectHandler,
            onConfirmParticipants = onConfirmHandler,
            onEdit = onEditHandler,
            onClose = onCloseHandler,
            onDelete = onDeleteHandler
        )
    }
}

package app.conversation4

import androidx.compose.material.ModalBottomSheetState

/**
 * Calls hide() on the given sheet state and nothing else.
 */
suspend fun ParticipantUpdateAction(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}

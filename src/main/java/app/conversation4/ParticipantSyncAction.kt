package app.conversation4

import androidx.compose.material.ModalBottomSheetState

/**
 * Calls hide() on the given sheet state and nothing else.
 */
suspend fun ParticipantSyncAction(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}

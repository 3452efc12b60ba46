package app.conversation4

import androidx.compose.material.ModalBottomSheetState

/**
 * Calls hide() on the given sheet state and nothing else.
 */
suspend fun ParticipantRefreshAction(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}

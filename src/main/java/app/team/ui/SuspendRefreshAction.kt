package app.team.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * Calls source.hide() inside the caller's coroutine without launching a separate job.
 */
internal class SuspendRefreshAction(private val source: ModalBottomSheetState) {
  suspend operator fun invoke() {
    source.hide()
  }
}

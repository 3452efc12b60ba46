package app.team.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * Awaits source.hide() in the calling coroutine; no new job is started.
 */
internal class SuspendLoadAction(private val source: ModalBottomSheetState) {
  suspend operator fun invoke() {
    source.hide()
  }
}

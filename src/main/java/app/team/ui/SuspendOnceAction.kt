package app.team.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * Runs source.hide() in the caller's coroutine; nothing new is launched here.
 */
internal class SuspendOnceAction(private val source: ModalBottomSheetState) {
  suspend operator fun invoke() {
    source.hide()
  }
}

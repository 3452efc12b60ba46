/*
 * Wraps the suspending show call of a given modal bottom sheet state.
 */
package app.team.ui

import androidx.compose.material.ModalBottomSheetState

internal class LoadMembersCoroutine(private val state: ModalBottomSheetState) {

    suspend fun run() = state.show()
}

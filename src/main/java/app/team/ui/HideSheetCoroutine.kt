package app.team.ui

import kotlinx.coroutines.CoroutineScope

class HideSheetCoroutine(
    private val state: androidx.compose.material.ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is not used; the only step is state.hide().
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}

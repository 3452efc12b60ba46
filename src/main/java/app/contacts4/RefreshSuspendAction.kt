package app.contacts4

/**
 * Suspends until source.show() returns; any exception it throws reaches the caller.
 */
class RefreshSuspendAction(private val source: androidx.compose.material.ModalBottomSheetState) {
    suspend operator fun invoke() {
    source.show()
    }

}

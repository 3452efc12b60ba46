package app.contacts4

class ReloadSuspendAction(private val repository: androidx.compose.material.ModalBottomSheetState) {
    /**
     * Suspends until repository.show() returns; any exception it throws reaches the caller.
     */
    suspend operator fun invoke() {
    repository.show()
    }

}

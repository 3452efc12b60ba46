package app.contacts4

class ReloadSuspendAction(private val repository: app.sync.T1_2) {
    /**
     * Suspends until repository.d() returns; any exception it throws reaches the caller.
     */
    suspend operator fun invoke() {
    repository.d()
    }

}

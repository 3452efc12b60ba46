package app.contacts4

/**
 * Suspends until source.d() returns; any exception it throws reaches the caller.
 */
class RefreshSuspendAction(private val source: app.sync.T1_2) {
    suspend operator fun invoke() {
    source.d()
    }

}

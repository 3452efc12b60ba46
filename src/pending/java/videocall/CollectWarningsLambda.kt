package videocall

/** Emits null to [CallViewModel.errorEvents]. */
suspend fun CallViewModel.clearErrors() {
    // Suspends for as long as emit does, so callers wait until the null is accepted.
    errorEvents.emit(null)
}

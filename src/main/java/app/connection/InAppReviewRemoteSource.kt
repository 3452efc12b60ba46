package app.connection

/**
 * Remote side of the in-app review prompt: whether the user should be asked for a review, and
 * telling the server that the review was submitted.
 */
interface InAppReviewRemoteSource {
    /** Whether the server wants the user prompted; any failure counts as false. */
    suspend fun runBooleanRequest(): Boolean

    /** Reports the submitted review; a failure stays in the returned Result. */
    suspend fun performUpdate(): Result<Unit>
}

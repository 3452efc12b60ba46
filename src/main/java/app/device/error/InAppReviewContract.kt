package app.device.error

/**
 * Per-user in-app review state: whether the user is to be prompted, reporting a shown review to
 * the server and keeping the local flags in step with it.
 */
interface InAppReviewContract {
    /** Reports to the server that the review flow was shown to the user. */
    suspend fun fetchReviewInfo(userId: String): Result<Unit>

    /** True when the stored flag says the user is to be prompted for a review. */
    suspend fun isInAppReviewed(userId: String): Boolean

    /** Refreshes the stored prompt flag of each user from the server. */
    suspend fun syncReviewStatuses(userIds: Array<String>)

    suspend fun deleteByUserIds(userIds: Array<String>)

    suspend fun clearAll()
}

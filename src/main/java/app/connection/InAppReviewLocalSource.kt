package app.connection

import app.data.InAppReviewInfoEntity

/**
 * Local store of each user's in-app review flag.
 */
interface InAppReviewLocalSource {
    /** Stores the review info row of one user. */
    suspend fun insertRecord(entity: InAppReviewInfoEntity)
}

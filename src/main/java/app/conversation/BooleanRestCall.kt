/*
 * Exposes two API calls for the in-app review flow, each run through runRequest inside runCatching
 * so no exception escapes to the caller.
 */
package app.conversation

import app.connection.InAppReviewRemoteSource
import app.network.CeloApiService
import javax.inject.Inject
import nz.co.dravonia.app.infrastructure.utils.runRequest

class BooleanRestCall @Inject constructor(
    val restAdapter: CeloApiService,
) : InAppReviewRemoteSource {

    // Any failure of the request counts as false.
    override suspend fun runBooleanRequest(): Boolean {
        return runCatching { runRequest { restAdapter.getUserReview().shouldReview } }
            .getOrDefault(false)
    }

    /**
     * Unlike the boolean check, a failure here reaches the caller as a failed Result rather than
     * being replaced by a default.
     */
    override suspend fun performUpdate(): Result<Unit> {
        return runCatching { runRequest { restAdapter.submitUserReview() } }
    }
}

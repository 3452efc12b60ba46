/*
 * Sends and reads seen statuses through the API, each call wrapped in runCatching so a thrown
 * exception reaches the caller as a failed Result.
 */
package app.conversation

import app.connection.SeenStatusService
import app.network.CeloApiService
import javax.inject.Inject
import nz.co.dravonia.app.infrastructure.models.UserBadges
import nz.co.dravonia.app.infrastructure.models.request.SeenStatusRequest

class UserBadgesRemoteRepository @Inject constructor(
    val restAdapter: CeloApiService,
) : SeenStatusService {
    /**
     * Success carries Unit, so callers learn only whether the update went through.
     */
    override suspend fun markSeen(request: SeenStatusRequest): Result<Unit> {
        return runCatching { restAdapter.updateSeenStatuses(request) }
    }

    override suspend fun fetchSeenStatus(): Result<UserBadges> {
        return runCatching { restAdapter.getSeenStatuses() }
    }
}

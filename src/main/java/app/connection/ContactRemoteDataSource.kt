package app.connection

import nz.co.dravonia.app.infrastructure.models.SuggestedContact

/**
 * The contact endpoints of the backend (implemented by app.conversation.ActiveCallsApiClient).
 */
interface ContactRemoteDataSource {
    /** The suggested contacts; a failure comes back as a failed Result. */
    suspend fun fetchActiveCalls(): Result<List<SuggestedContact>>
}

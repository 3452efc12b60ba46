/*
 * Fetches suggested contacts through restAdapter and returns them as a successful Result, turning
 * any thrown error into a failed Result instead of letting it propagate.
 */
package app.conversation

import app.connection.ContactRemoteDataSource
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.SuggestedContact

class ActiveCallsApiClient(private val restAdapter: CeloApiService) : ContactRemoteDataSource {
    override suspend fun fetchActiveCalls(): Result<List<SuggestedContact>> {
        return try {
            val contactsResponse: List<SuggestedContact> = restAdapter.getSuggestedContacts()
            Result.success(contactsResponse)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
    }
}

package app.conversation

import app.connection.ContactRemoteDataSource
import app.network.CeloApiService

class ActiveCallsApiClient(private val restAdapter: CeloApiService) : ContactRemoteDataSource {
    /**
     * Any error becomes a failed Result holding the raw exception; HTTP error bodies are not
     * parsed.
     */
    override suspend fun fetchActiveCalls(): Result<List<Topic>> {
        return try {
            val contactsResponse: List<Topic> = restAdapter.getSuggestedContacts()
            Result.success(contactsResponse)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
    }
}

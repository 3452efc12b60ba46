/*
 * Builds a flow that emits one list of suggested contacts. On success it emits whatever
 * getActiveCalls returns. On failure it searches the local contact source with the query, "" and
 * 500, maps the results to domain models, and keeps those passing isInMyNetwork(excludedIds).
 */
package app.repository2

import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nz.co.dravonia.app.infrastructure.models.SuggestedContact
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

class SuggestedContactsCoroutine(
    private val repository: ContactRepositoryImpl,
    private val query: String,
    private val excludedIds: List<String>,
) {

    /**
     * The flow is cold, so the API call and any fallback search run again on each collection.
     */
    suspend operator fun invoke(): Flow<List<SuggestedContact>> = flow {
        repository.activeCallsApiClient.getActiveCalls().fold(
            onSuccess = {
                AppLogger.instance.debug("suggestedContacts = ${it.joinToString { it.toString() }}")
                emit(it)
            },
            onFailure = {
                // Fall back to local contacts in the user's network
                emit(
                    repository.contactLocalDataSource.searchContacts(query, "", 500)
                        .map { it.toDomainModel() }
                        .filter { it.isInMyNetwork(excludedIds) }
                        .map { SuggestedContact.fromContact(it) }
                )
            }
        )
    }
}

/*
 * Gathers connections page by page by handing fetchAllPages the arguments 0 and 100 and a lambda
 * that calls getConnections on the repository's REST adapter.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.utils.fetchAllPages
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel

class PageFetchCoroutine(
    private val repository: ContactRepositoryImpl
) {
    suspend operator fun invoke() = fetchAllPages(0, 100) { page, pageSize -> repository.restAdapter.getConnections(page, pageSize) as PagedResponse<List<ContactResponseModel>> }

}

/*
 * Requests one page of a user's company contacts, sending the sync marker's formatted timestamp
 * when present and null otherwise.
 */
package app.repository2

import app.data.SyncInfoEntity
import nz.co.dravonia.app.infrastructure.utils.formatDate

private class FetchPageLambda(
  private val repository: ContactRepositoryImpl,
  private val userId: String,
  private val syncMarker: SyncInfoEntity?,
) {

  suspend operator fun invoke(page: Int, pageSize: Int) = repository.restAdapter.getCompanyContacts(
    userId,
    page,
    pageSize,
    syncMarker?.timeStamp?.formatDate(),
  )
}

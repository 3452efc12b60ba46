/*
 * Mirrors the remote connection requests status into a local DAO that observers watch.
 * refreshRemoteStatus fetches through safeApiCall and upserts the converted response only on
 * success. setSeenStatus updates the local flag first, then reports the seen date to the server.
 */
package app.repository2

import app.database.ConnectionRequestsDao
import app.either.Left
import app.either.Right
import app.logging.AppLogger
import app.network.CeloApiService
import java.util.Date
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.response.ConnectionRequestsStatusResponseKt
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.models.request.SeenOnUtcRequest
import nz.co.dravonia.app.infrastructure.models.response.ConnectionRequestsStatusResponse

internal class ConnectionRequestsRepositoryImpl(
  val dao: ConnectionRequestsDao,
  private val restAdapter: CeloApiService,
) : ConnectionRequestsStatusRepository {

  override fun observeStatus(): Flow<Int?> = dao.observeStatus()

  /**
   * Fetches and stores remote connection requests status.
   * Errors are only logged.
   */
  override suspend fun refreshRemoteStatus() {
    // The success value is cast to ConnectionRequestsStatusResponse before conversion to an
    // entity.
    when (val result = safeApiCall { restAdapter.getConnectionRequestsStatus() }) {
      is Right -> dao.upsert(ConnectionRequestsStatusResponseKt.toConversationEntity(result.value as ConnectionRequestsStatusResponse))
      is Left -> AppLogger.logger.log("getRemoteConnectionRequestsStatus error: ${result.value}")
    }
  }

  override suspend fun setSeenStatus(visible: Boolean, date: Date) {
    dao.updateStatus(visible)

    // The call's result is discarded, so a failed request leaves the local flag already changed.
    safeApiCall { restAdapter.updateConnectionRequestsStatus(SeenOnUtcRequest(date)) }
  }
}

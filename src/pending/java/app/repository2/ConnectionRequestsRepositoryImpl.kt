package app.repository2

import app.database.ConnectionRequestsDao
import app.either.Left
import app.either.Right
import timber.log.Timber
import app.network.CeloApiService
import java.util.Date
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.response.toConversationEntity
import nz.co.dravonia.app.infrastructure.utils.callRemote
import nz.co.dravonia.app.infrastructure.utils.callRemoteUnit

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
    // Only a successful response is stored; on failure the stored status is left as it was.
    when (val result = callRemote { restAdapter.getConnectionRequestsStatus() }) {
      is Right -> dao.upsert(result.value.toConversationEntity())
      is Left -> Timber.d("getRemoteConnectionRequestsStatus error: ${result.value}")
    }
  }

  /**
   * The local status is updated before the remote call, so the seen state changes at once whatever
   * the network returns.
   */
  override suspend fun setSeenStatus(visible: Boolean, date: Date) {
    dao.updateStatus(visible)

    callRemoteUnit { restAdapter.markConnectionRequestsAsSeen(date) }
  }
}

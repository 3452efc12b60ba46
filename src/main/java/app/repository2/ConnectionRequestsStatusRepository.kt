package app.repository2

import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Status of the user's incoming connection requests (how many are unseen), kept locally and
 * synced with the server. ConnectionRequestsRepositoryImpl implements it.
 */
interface ConnectionRequestsStatusRepository {
    /** The stored status, re-emitted on every change. */
    fun observeStatus(): Flow<Int?>

    /** Fetches the status from the server and stores it. */
    suspend fun refreshRemoteStatus()

    /** Marks the requests as seen ([visible]) at [date], locally and on the server. */
    suspend fun setSeenStatus(visible: Boolean, date: Date)
}

package app.database

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import app.data.ConnectionRequestsStatusEntity
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the one-row ConnectionRequestsStatusEntity table (`id`, `seenStatus`, `numRequests`):
 * whether the user has seen their incoming connection requests, and how many are pending.
 * ConnectionRequestsRepositoryImpl and ContactRepositoryImpl use it.
 */
abstract class ConnectionRequestsDao : BaseDao<ConnectionRequestsStatusEntity>() {

    /** The stored number of pending requests, re-emitted on every change; null while no row is stored. */
    @Query("SELECT numRequests FROM ConnectionRequestsStatusEntity LIMIT 1")
    abstract fun observeStatus(): Flow<Int?>

    @Query("SELECT EXISTS(SELECT * FROM ConnectionRequestsStatusEntity)")
    abstract suspend fun exists(): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: ConnectionRequestsStatusEntity)

    /** Writes the seen flag only; the stored count stays. */
    @Query("UPDATE ConnectionRequestsStatusEntity SET seenStatus = :seen")
    abstract suspend fun updateStatus(seen: Boolean)

    /** Sets the number of pending requests. */
    @Query("UPDATE ConnectionRequestsStatusEntity SET numRequests = :count")
    abstract suspend fun updateCount(count: Int)

    /** Changes the number of pending requests by [change] (-1 once a request is answered), never below 0. */
    @Query("UPDATE ConnectionRequestsStatusEntity SET numRequests = MAX(numRequests + :change, 0)")
    abstract suspend fun deleteRequest(change: Int)

    /**
     * A stored row only has its seen flag updated (its count stays); with no row stored the entity
     * is inserted. This is the write of the Room implementation (DispatchingContinuation variant 0).
     */
    override suspend fun upsert(entity: ConnectionRequestsStatusEntity) {
        if (exists()) updateStatus(entity.seenStatus) else insert(entity)
    }
}

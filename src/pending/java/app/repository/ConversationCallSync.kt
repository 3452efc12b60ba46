/*
 * Reconciles the local call log of one conversation with the server. invoke first reads local rows
 * with status 0 for the conversation directly through a Room cursor. It then launches one
 * coroutine per row in the caller's scope; each fetches that call remotely and deletes it locally
 * when the server reports Ended. After all those jobs have joined, it fetches the conversation's
 * InProgress calls from the server and deletes them locally as well. Remote failures are dropped
 * through getOrNull, so a failed fetch leaves local rows untouched.
 */
package app.repository

import androidx.lifecycle.o0_2
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.conversation.VideoCallRepository
import app.data.VideoCallEntity
import app.database.CallLogDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import nz.co.dravonia.app.clean.data.model.response.toDomainModel
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus

class ConversationCallSync(
    private val repository: CallRepositoryImpl,
    private val conversationId: String
) {
    /**
     * The query runs on the calling thread before any coroutine is launched; the scope only hosts
     * the per-call fetches, and invoke suspends until all of them finish.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Query the local cache for this conversation's calls with status 0
        val callLogDao = (repository.callLocalDataSource as VideoCallRepository).dao as CallLogDaoImpl
        // Declares one bind argument, which the next line fills with conversationId at index 1,
        // since bind indices start at 1.
        val statement = o0_2.a(1, "SELECT * FROM VideoCallEntity WHERE status = 0 AND conversationId = ?")
        statement.bindString(1, conversationId)
        val db = callLogDao.db
        // Room rejects this direct query when the caller is inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, statement, false)
        val localInProgressCalls = try {
            // Columns are resolved by name once. A missing column throws before any row is read,
            // and the finally block still closes the cursor and releases the statement.
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId")
            val createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy")
            val createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn")
            val startedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startedOn")
            val endedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endedOn")
            val maxCallLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxCallLength")
            val maxRingLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxRingLength")
            val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
            val calls = ArrayList<VideoCallEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getString(idIndex)
                val callConversationId = cursor.getString(conversationIdIndex)
                val createdBy = cursor.getString(createdByIndex)
                // createdOn and status are required: a null stored value or null converter result
                // throws and aborts the whole sync before any remote call. startedOn and endedOn
                // may stay null.
                val createdOn = callLogDao.dateConverter.toLocalDateTime(
                    if (cursor.isNull(createdOnIndex)) null else cursor.getLong(createdOnIndex)
                ) ?: throw IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.")
                val startedOn = callLogDao.dateConverter.toLocalDateTime(
                    if (cursor.isNull(startedOnIndex)) null else cursor.getLong(startedOnIndex)
                )
                val endedOn = callLogDao.dateConverter.toLocalDateTime(
                    if (cursor.isNull(endedOnIndex)) null else cursor.getLong(endedOnIndex)
                )
                val maxCallLength = cursor.getInt(maxCallLengthIndex)
                val maxRingLength = cursor.getInt(maxRingLengthIndex)
                val statusValue: Int? = if (cursor.isNull(statusIndex)) null else cursor.getInt(statusIndex)
                val status = callLogDao.statusConverter.toVideoCallStatus(statusValue)
                    ?: throw IllegalStateException("Expected NON-NULL 'nz.co.dravonia.app.clean.domain.entity.VideoCallStatus', but it was NULL.")
                calls.add(
                    VideoCallEntity(
                        id,
                        callConversationId,
                        createdBy,
                        createdOn,
                        startedOn,
                        endedOn,
                        maxCallLength,
                        maxRingLength,
                        status
                    )
                )
            }
            calls
        } finally {
            cursor.close()
            statement.release()
        }

        // One job per local id; for example, three matching rows give three concurrent remote
        // fetches.
        val jobs = localInProgressCalls.map { it.id }.map {
            scope.launch {
                // Get fresh call detail from remote server
                val remoteCallResult = repository.callRemoteDataSource.fetchVideoCall(it)
                // A failed fetch or any status other than Ended leaves the local row in place.
                remoteCallResult.getOrNull()?.let { freshCall ->
                    if (freshCall.status == VideoCallStatus.Ended) {
                        repository.callLocalDataSource.deleteVideoCallLogs(
                            listOf(freshCall.toDomainModel())
                        )
                    }
                }
            }
        }

        // The InProgress fetch starts only after every per-call check and its deletion have
        // finished.
        jobs.joinAll()

        // Get latest InProgress calls from remote server
        val latestInProgressResultRemote = repository.callRemoteDataSource
            .fetchCallsByStatus(conversationId, VideoCallStatus.InProgress).getOrNull()
            ?.map { it.toDomainModel() }
        // Null means the remote fetch failed and nothing is deleted; an empty list still reaches
        // deleteVideoCallLogs.
        if (latestInProgressResultRemote != null) {
            repository.callLocalDataSource
                .deleteVideoCallLogs(latestInProgressResultRemote)
        }
    }
}

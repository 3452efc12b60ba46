/*
 * Routes video-call housekeeping to two DAOs: ending ongoing calls goes to the call log DAO,
 * deleting logs goes to the entity DAO's sync method.
 */
package app.conversation

import app.connection.VideoCallDataSource
import app.data.VideoCallEntity
import app.database.CallStatusSync
import app.database.VideoCallStatusSync
import app.logging.AppLogger

class VideoCallRepository(
    val videoCallEntityDao: VideoCallStatusSync,
    val videoCallLogDao: CallStatusSync,
) : VideoCallDataSource {

    override suspend fun endOngoingCalls() {
        videoCallLogDao.queryOngoingCalls()
        // This log line is written only after the DAO call returns, so an exception there skips
        // it.
        AppLogger.log("markAllOngoingCallsEnded")
    }

    override suspend fun deleteVideoCallLogs(calls: List<VideoCallEntity>) {
        videoCallEntityDao.syncEndedVideoCalls(calls)
    }
}

package app.conversation

import app.connection.VideoCallDataSource
import app.database.CallStatusSync
import app.database.VideoCallStatusSync
import timber.log.Timber

class VideoCallRepository(
    val videoCallEntityDao: VideoCallStatusSync,
    val videoCallLogDao: CallStatusSync,
) : VideoCallDataSource {

    override suspend fun endOngoingCalls() {
        // The log entry is written only after the DAO call returns; a thrown exception skips it.
        videoCallLogDao.markAllOngoingCallsEnded()
        Timber.d("markAllOngoingCallsEnded")
    }

    override suspend fun deleteVideoCallLogs(callIds: List<String>) {
        videoCallEntityDao.deleteVideoCallLogs(callIds)
    }
}

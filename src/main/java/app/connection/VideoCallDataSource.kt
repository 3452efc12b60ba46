package app.connection

import app.data.VideoCallEntity

/**
 * Local store of video calls and their logs.
 */
interface VideoCallDataSource {
    /** Marks every ongoing call log as ended. */
    suspend fun endOngoingCalls()

    /** Stores the given calls and ends the logs of those that have ended. */
    suspend fun deleteVideoCallLogs(calls: List<VideoCallEntity>)
}

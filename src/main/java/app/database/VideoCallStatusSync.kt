/*
 * Stores video call records, and for those whose status is Ended, moves the matching call log rows
 * from ongoing to ended and logs the count.
 */
package app.database

import app.dao.BaseDao
import app.data.VideoCallEntity
import app.logging.AppLogger
import app.model2.CallState
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus

abstract class VideoCallStatusSync : BaseDao<VideoCallEntity>() {

    suspend fun syncEndedVideoCalls(items: List<VideoCallEntity>) {
        // All items are saved first, ended ones included; the call log update then uses only the
        // ended items' ids.
        upsertAll(items)
        val endedEntities = items.filter { it.status == VideoCallStatus.Ended }
        // Returns early when isNotEmpty() is false for the ended ids, skipping the update and the
        // log.
        val endedIds = endedEntities.map { it.id }.takeIf { it.isNotEmpty() } ?: return
        val count = updateEndedCallLogs(endedIds, CallState.ENDED, CallState.ONGOING)
        AppLogger.log("updateEndedCallLogs $count")
    }

    abstract suspend fun updateEndedCallLogs(ids: List<String>, newState: CallState, oldState: CallState): Int
}

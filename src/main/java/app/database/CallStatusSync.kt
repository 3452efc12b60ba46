/*
 * Stores call log updates and, when an update is itself ongoing, first switches every ongoing call
 * to ended and logs how many rows changed.
 */
package app.database

import app.dao.BaseDao
import app.data.CallLogEntity
import app.logging.AppLogger
import app.model2.CallState

abstract class CallStatusSync : BaseDao<CallLogEntity>() {

    suspend fun syncCallStatus(update: CallLogEntity) {
        if (update.userState == CallState.ONGOING) {
            val count = queryOngoingCalls()
            AppLogger.log("markAllOngoingCallsEnded $count")
        }
        // Must come after the bulk update, or the incoming ongoing row would itself be switched to
        // ended.
        upsert(update)
    }

    // Moves every ongoing call to ended and returns the number of changed rows.
    suspend fun queryOngoingCalls(): Int {
        return updateCallStates(CallState.ENDED, CallState.ONGOING)
    }

    abstract suspend fun updateCallStates(newState: CallState, oldState: CallState): Int
}

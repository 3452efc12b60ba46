package app.repository2

import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.data.AppVersionWarning
import app.data.UpdateAction
import app.database.AppUpdateWarningTask
import app.database.ConversationDatabase
import app.invalidation.InvalidationFlow
import app.media.MediaComponents
import app.tasks.TaskRunner
import app.util4.ContinuationUtils

class AppVersionWarningRepository(private val appVersionWarningDao: ConversationDatabase) :
    ActivityRouter {

    /**
     * The insert runs inside a database transaction on the DAO's database.
     */
    suspend fun insert(warning: UpdateAction) {
        ContinuationUtils.executeTransaction(
            appVersionWarningDao.database,
            TaskRunner(9, appVersionWarningDao, warning)
        )
    }

    suspend fun getActiveWarning(): AppVersionWarning? {
        // Only RECOMMEND warnings match; the one placeholder is bound to its integer form.
        val duke = RoomSQLiteQuery.acquire("SELECT * FROM AppVersionWarning WHERE updateAction= ?", 1)
        duke.bindInt(1, MediaComponents.updateActionToInt(UpdateAction.RECOMMEND))


        val signal = CancellationSignal()

        // A stored warning is returned only while isCurrentVersionOutdated() holds; otherwise the
        // result is null.
        val result = ContinuationUtils.executeCancellable(
            appVersionWarningDao.database,
            false,
            signal,
            AppUpdateWarningTask(appVersionWarningDao, duke, 1)
        ) as AppVersionWarning?

        return result?.takeIf { it.isCurrentVersionOutdated() }

    }

    suspend fun hasActiveWarning(): Boolean {
        return getActiveWarning() != null
    }

    /**
     * The flow re-runs the query whenever the AppVersionWarning table is invalidated.
     */
    fun getAllWarnings(): InvalidationFlow {
        return appVersionWarningDao.database.invalidationTracker.createFlow(
            arrayOf("AppVersionWarning"), false,
            AppUpdateWarningTask(
                appVersionWarningDao,
                RoomSQLiteQuery.acquire("SELECT * FROM AppVersionWarning", 0),
                0
            )
        )
    }
}

/*
 * Stores and reads app version warnings through Room. insert writes one row inside a transaction.
 * getActiveWarning queries rows whose updateAction matches RECOMMEND and keeps a result only if
 * its version is still outdated. getAllWarnings exposes the whole table as LiveData that refreshes
 * whenever the table is invalidated.
 */
package app.repository2

import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.data.AppVersionWarning
import app.data.UpdateAction
import app.database.AppUpdateWarningTask
import app.database.ConversationDatabase
import androidx.lifecycle.LiveData
import app.tasks.SharedStatementTask
import app.media.MediaComponents
import androidx.room.CoroutinesRoom

class AppVersionWarningRepository(val appVersionWarningDao: ConversationDatabase) :
    ActivityRouter {

    suspend fun insert(warning: UpdateAction) {
        // The true flag runs the write inside a Room transaction.
        CoroutinesRoom.execute(
            appVersionWarningDao.database,
            true,
            SharedStatementTask(appVersionWarningDao.database, appVersionWarningDao.conversationDao, MediaComponents.updateActionOrdinal(warning))
        )
    }

    suspend fun getActiveWarning(): AppVersionWarning? {
        val duke = RoomSQLiteQuery.acquire("SELECT * FROM AppVersionWarning WHERE updateAction= ?", 1)
        // Binds the RECOMMEND ordinal to the single placeholder, so rows stored with any other
        // action are never returned.
        duke.bindLong(1, UpdateAction.RECOMMEND.ordinal.toLong())


        val signal = CancellationSignal()

        val result = CoroutinesRoom.execute(
            appVersionWarningDao.database,
            false,
            signal,
            AppUpdateWarningTask(appVersionWarningDao, duke, 1)
        ) as AppVersionWarning?

        return result?.takeIf { it.isCurrentVersionOutdated() }

    }

    suspend fun hasActiveWarning(): Boolean {
        // Returns true only under the same outdated check that getActiveWarning applies.
        return getActiveWarning() != null
    }

    /**
     * The live data re-runs the query whenever the AppVersionWarning table is invalidated.
     */
    fun getAllWarnings(): LiveData<List<AppVersionWarning>> {
        return appVersionWarningDao.database.invalidationTracker.createLiveData(
            arrayOf("AppVersionWarning"), false,
            AppUpdateWarningTask(
                appVersionWarningDao,
                RoomSQLiteQuery.acquire("SELECT * FROM AppVersionWarning", 0),
                0
            )
        ) as LiveData<List<AppVersionWarning>>
    }
}

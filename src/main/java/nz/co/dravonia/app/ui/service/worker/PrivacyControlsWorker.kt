/*
 * Applies the stored privacy controls for one privacy type. doWork reads the type name from input
 * data and loads the matching PrivacyControlsEntity row with a hand-built Room query on the DAO's
 * database. It converts that row to PrivacyControls and passes it to privacyControlsApplyJob
 * inside safeApiCall. Missing input, no matching row or a Left from the job each give a failure,
 * and Right gives success.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import converters.Converters
import reporting.CrashReporter
import app.either.Left
import app.either.Right
import app.data.PrivacyControlsEntity
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.models.PrivacyType
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import app.repository2.PrivacyRepository
import app.repository2.PrivacyControlsRepository
import app.worker.continuation.privacyControlsApplyJob

class PrivacyControlsWorker(
    appContext: Context,
    params: WorkerParameters,
    val privacyRepository: PrivacyRepository,
    val crashReport: CrashReporter
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        crashReport.log2("PrivacyControlsWorker")

        // The privacy type name comes from the "type" input key (PrivacyControlsRepository enqueues
        // this worker with it); without it the run fails without touching the database.
        val privacyType = inputData.getString("type") ?: return Result.Failure()
        AppLogger.log("PrivacyControlsWorker.doWork() privacyType:$privacyType ")

        // Load the stored controls for this privacy type
        val privacyControlsDao = (privacyRepository as PrivacyControlsRepository).privacyControlsDao
        // The statement comes from Room's pool with one argument slot, so it must be released
        // after use, which the finally block does.
        val query = RoomSQLiteQuery.acquire("SELECT * from PrivacyControlsEntity WHERE name = ?", 1)
        query.bindString(1, privacyType)
        val db = privacyControlsDao.database
        // This throws if the current thread is inside a suspending Room transaction, because the
        // cursor read below is blocking.
        db.assertNotSuspendingTransaction()
        // The false argument means the cursor is not copied, and null means no cancellation signal
        // is used.
        val cursor = query(db, query, false, null)
        val results: PrivacyControlsEntity? = try {
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val settingsIndex = getColumnIndexOrThrow(cursor, "settings")
            // Only the first matching row is read, so any further rows with the same name are
            // ignored.
            if (cursor.moveToFirst()) {
                // valueOf throws IllegalArgumentException when the stored name is not a
                // PrivacyType constant, and nothing in doWork catches it.
                val type = PrivacyType.valueOf(cursor.getString(nameIndex))
                @Suppress("UNCHECKED_CAST")
                val settings = Converters.parseMap(cursor.getString(settingsIndex)) as Map<PrivacyKey, Boolean>
                PrivacyControlsEntity(type, settings)
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        // A missing row gives a null here, so the run fails before the apply job is called.
        val privacyControls = results?.let { PrivacyControls(it.name, it.settings) } ?: return Result.Failure()

        // safeApiCall wraps the job's outcome as Either, and the when maps Right to success and
        // Left to failure.
        return when (safeApiCall {
            privacyControlsApplyJob(privacyControls)
        }) {
            is Right -> Result.success()
            is Left -> Result.Failure()
        }
    }
}

/*
 * Keeps privacy controls in a local Room table and in step with the server. Reads are Room flows
 * over PrivacyControlsEntity that emit again whenever that table changes. syncPrivacyControls
 * writes the server's list into the table. An update writes the local row first and then tries the
 * server. When offline, or when the server call hits an IOException, it enqueues a unique
 * WorkManager job for that privacy type, which runs once a network is connected.
 */
package app.repository2

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.database.PrivacyControlsDao
import app.database.PrivacySettingsCallable
import app.either.Left
import app.either.Right
import kotlinx.coroutines.flow.map
import app.network.CeloApiService
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.models.PrivacyType
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import app.data.PrivacyControlsEntity
import nz.co.dravonia.app.infrastructure.models.PrivacyControlsKt
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.ui.service.worker.PrivacyControlsWorker

class PrivacyControlsRepository(
    val dao: PrivacyControlsDao,
    val restAdapter: CeloApiService,
    val context: Context
) : PrivacyRepository, ConversationObserver {

    /** The DAO under the name PrivacyControlsWorker reads it by. */
    val privacyControlsDao: PrivacyControlsDao get() = dao

    override fun observePrivacyControls(): Flow<Boolean> {
        // Binds the Discoverability type's name as the single parameter, so this flow follows only
        // that row.
        val query = RoomSQLiteQuery.acquire("SELECT * from PrivacyControlsEntity WHERE name = ?", 1)
        query.bindString(1, PrivacyType.Discoverability.name)
        val flow = CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("PrivacyControlsEntity"),
            PrivacySettingsCallable(dao, query, 1)
        )
        // Discoverable unless the stored row says otherwise: a missing row or network key counts as on.
        return flow.map { row -> (row as PrivacyControlsEntity?)?.settings?.get(PrivacyKey.network) ?: true }
    }

    /**
     * Observes the same table with no filter and no bound arguments, which is why the argument
     * count is 0.
     */
    override fun observeAllPrivacyControls(): Flow<List<PrivacyControls>> =
        CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("PrivacyControlsEntity"),
            PrivacySettingsCallable(dao, RoomSQLiteQuery.acquire("SELECT * from PrivacyControlsEntity", 0), 0)
        ) as Flow<List<PrivacyControls>>


    /**
     * Only a Right result reaches the database; a failed call leaves local rows as they were.
     */
    override suspend fun syncPrivacyControls() {
        val result = safeApiCall { restAdapter.getPrivacySettings() }
        // A result that is neither Right nor Left returns without logging anything.
        if (result !is Right) {
            if (result is Left) {
                AppLogger.instance.log("Update privacy controls error: ${result.value}")
            }
            return
        }
        // The Right value is cast to a list of PrivacyControls and converted to entities before
        // the upsert.
        dao.upsertAll(PrivacyControlsKt.asEntity(result.value as List<PrivacyControls>))
    }

    override suspend fun updatePrivacyControls(isOnline: Boolean, privacyControls: PrivacyControls) {
        // The local row is written before any network work, so observers of the flows see the new
        // value whatever happens remotely.
        dao.upsert(privacyControls.toEntity())
        // With isOnline false, the server is never tried and the change is left to the background
        // job.
        if (!isOnline) {
            updatePrivacyControlsInLocal(privacyControls.name.name)
        } else {
            try {
                updatePrivacyControlsInRemote(privacyControls)
            } catch (e: IOException) {
                AppLogger.instance.log("Update privacy controls error: $e")
                updatePrivacyControlsInLocal(privacyControls.name.name)
            }
        }
    }
        /**
         * Sends the single change as a one-element list.
         */
        private suspend fun updatePrivacyControlsInRemote(privacyControls: PrivacyControls) {
        restAdapter.updatePrivacySettings(
            listOf(
                privacyControls
            )
        )
    }
        // Retries the update in the background once a network connection is available
        private fun updatePrivacyControlsInLocal(privacyType: String) {
        // The tag and the unique work name both include the privacy type, so each type has its own
        // slot for at most one pending job.
        val builder = OneTimeWorkRequest.Builder(PrivacyControlsWorker::class.java)
            .addTag("PrivacyControlsWorker$privacyType")
        // The worker receives the type name under the key "type".
        builder.setInputData(Data.Builder().putString("type", privacyType).build())
        builder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        val request = builder.build()
        // REPLACE cancels a still-pending job for the same type, so repeated offline edits leave
        // only the latest request queued.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "PrivacyControlsWorker$privacyType",
                ExistingWorkPolicy.REPLACE,
                Collections.singletonList(request)
            )
    }

}

package app.repository2

import android.content.Context
import android.os.Build
import androidx.lifecycle.SqlQueryPool
import app.database.PrivacyControlsDao
import app.database.PrivacySettingsCallable
import app.either.Left
import app.either.Right
import app.flow.FlowTransform
import app.network.CeloApiService
import app.privacy.PrivacyTypeConverters
import app.util4.RoomCoroutines
import java.util.Collections
import java.util.LinkedHashSet
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.models.PrivacyType
import nz.co.dravonia.app.infrastructure.models.asEntity
import nz.co.dravonia.app.infrastructure.utils.awaitResult
import nz.co.dravonia.app.infrastructure.utils.buildParams
import nz.co.dravonia.app.ui.service.worker.PrivacyControlsWorker
import work.NetworkType
import work.OneTimeWorkRequestBuilder
import work.WorkConstraints
import work.WorkPolicy
import workmanager.WorkManagerInstance

class PrivacyControlsRepository(
    val dao: PrivacyControlsDao,
    val restAdapter: CeloApiService,
    val context: Context
) : PrivacyRepository {

    override fun observePrivacyControls(): FlowTransform {
        // Only the Discoverability row is observed here. observeAllPrivacyControls returns every
        // row.
        val query = SqlQueryPool.acquire(1, "SELECT * from PrivacyControlsEntity WHERE name = ?")
        query.bindString(1, PrivacyTypeConverters.fromPrivacyType(PrivacyType.Discoverability))
        val flow = RoomCoroutines.createFlow(
            dao.database,
            false,
            arrayOf("PrivacyControlsEntity"),
            PrivacySettingsCallable(dao, query, 1)
        )
        return FlowTransform(flow, 17)
    }

    override fun observeAllPrivacyControls() =
        RoomCoroutines.createFlow(
            dao.database,
            false,
            arrayOf("PrivacyControlsEntity"),
            PrivacySettingsCallable(dao, SqlQueryPool.acquire(0, "SELECT * from PrivacyControlsEntity"), 0)
        )


    override suspend fun syncPrivacyControls() {
        // Any result that is not Right returns early and leaves the local table unchanged. Only a
        // Left value gets logged.
        val result = FetchAllLambda(this).awaitResult()
        if (result !is Right) {
            if (result is Left) {
                Timber.d("Update privacy controls error: ${result.value}")
            }
            return
        }
        dao.upsertPrivacyList((result.value as List<PrivacyControls>).asEntity())
    }

    override suspend fun updatePrivacyControls(isOnline: Boolean, privacyControls: PrivacyControls) {
        // The local row is written before any network call, so flows on PrivacyControlsEntity see
        // the change whether the device is online or offline.
        dao.upsertPrivacy(privacyControls.toEntity())
        if (!isOnline) {
            updatePrivacyControlsInLocal(privacyControls.name.name)
        } else {
            updatePrivacyControlsInRemote(privacyControls)
        }
    }
        private suspend fun updatePrivacyControlsInRemote(privacyControls: PrivacyControls) {
        restAdapter.updatePrivacySettings(
            listOf(
                privacyControls
            )
        )
    }
        // Retries the update in the background once a network connection is available
        private fun updatePrivacyControlsInLocal(privacyType: String) {
        val builder = OneTimeWorkRequestBuilder(PrivacyControlsWorker::class.java)
            .addTag("PrivacyControlsWorker$privacyType")
        // The worker reads the privacy type name from the "type" input key.
        builder.workSpec.input = buildParams { "type" to privacyType }.build()
        // A connected network is the only requirement set here.
        builder.workSpec.constraints = WorkConstraints(
            NetworkType.CONNECTED,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            if (Build.VERSION.SDK_INT >= 24) LinkedHashSet<Nothing>().toSet() else emptySet()
        )
        val request = builder.build()
        WorkManagerInstance.getInstance(context)
            .enqueueUniqueWork(
                "PrivacyControlsWorker$privacyType",
                WorkPolicy.REPLACE,
                Collections.singletonList(request)
            )
    }

}

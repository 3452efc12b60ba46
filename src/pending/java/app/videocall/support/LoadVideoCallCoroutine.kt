/*
 * Watches the stored video call with the given id through Room. It reaches the DAO by casting down
 * through the interactor, repository and data source, and collects the mapped result with a
 * collector built on the service.
 */
package app.videocall.support

import androidx.compose.ui.platform.t1_2
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.datasource.VideoCallLocalDataSource
import app.db.VideoCallDao_Impl
import app.db.VideoCallQueryCallable
import app.flow.MappedFlow
import app.interactor.CallInteractorImpl
import app.repository.VideoCallMappingFlow
import app.repository.VideoCallRepositoryImpl
import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService

/**
 * Observes the stored video call with [callId] while [service] is ringing for it.
 */
class LoadVideoCallCoroutine(
    private val service: InboundVideoCallService,
    private val callId: String,
) {
    suspend fun run() {
        val interactor = service.callInteractor as CallInteractorImpl
        val repository = interactor.videoCallRepository as VideoCallRepositoryImpl
        val localDataSource = repository.localDataSource as VideoCallLocalDataSource
        val dao = localDataSource.videoCallDao as VideoCallDao_Impl
        // Holds one bind argument, which the next line fills with the call id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM VideoCallEntity WHERE id = ?", 1)
        query.bindString(1, callId)
        // Room re-runs the query whenever CallLogEntity or VideoCallEntity changes; false means
        // the query does not run in a transaction.
        val entities = CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("CallLogEntity", "VideoCallEntity"),
            VideoCallQueryCallable(dao, query, 1),
        )
        // This collect does not end on its own; it runs until the job holding it is cancelled.
        MappedFlow(VideoCallMappingFlow(entities, repository, 4), 13).collect(t1_2(9, service))
    }
}

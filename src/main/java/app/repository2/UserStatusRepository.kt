/*
 * Reads a user's status over REST and pushes the current user's status over the socket connection,
 * turning failures into null or a logged cleanup.
 */
package app.repository2

import app.connection.SocketConnectionDataSource
import app.conversation.SignalRConnection
import app.logging.AppLogger
import app.model2.UserStatusModel
import app.network.CeloApiService
import nz.co.dravonia.app.clean.data.model.response.UserStatusResponse
import nz.co.dravonia.app.infrastructure.utils.safeRunCatching

class UserStatusRepository(
    val restAdapter: CeloApiService,
    private val socketConnectionDataSource: SocketConnectionDataSource
) : PagingSource {

    suspend fun getUserStatus(userId: String?): UserStatusModel? {
        // Any failure caught by safeRunCatching, or a null response, gives null; otherwise only
        // userId and updatedOnUtc are kept.
        return (safeRunCatching { LoadProfessionCoroutine(this, userId)() }.getOrNull() as UserStatusResponse?)?.let {
            UserStatusModel(it.userId, it.updatedOnUtc)
        }
    }

    suspend fun updateUserStatus() {
        val resultUpdateUserStatus = (socketConnectionDataSource as SignalRConnection).updateUserStatus()
        val exception = resultUpdateUserStatus.exceptionOrNull()
        if (exception != null) {
            AppLogger.logger.error(exception, "updateUserStatus failed")
            // Runs only when the socket update failed, and its own failure is caught as well.
            safeRunCatching { ClearCacheCoroutine(this)() }
        }
    }
}

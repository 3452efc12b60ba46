/*
 * Syncs the blocked-user list by fetching it from the remote source and storing it locally; the
 * local source is used only through its blocklist DAO.
 */
package app.repository

import app.connection.BlockedUsersLocalDataSource
import app.connection.BlockedUsersRemoteDataSource
import app.device.error.BlockedUsersRepository
import timber.log.Timber
import nz.co.dravonia.app.clean.data.model.response.toBlocklistEntity

class BlockedUsersRepositoryImpl(
    val localDataSource: BlockedUsersLocalDataSource,
    private val remoteDataSource: BlockedUsersRemoteDataSource,
) : BlockedUsersRepository {

    override suspend fun syncBlockedUsers() {
        // On success the response becomes an entity that is upserted through the DAO reached by
        // casting the local source to BlocklistRepository; a failed fetch is only logged at debug
        // level, so the caller never sees it.
        remoteDataSource.fetchBlockedUsers().fold(
            onSuccess = { response -> (localDataSource as app.conversation.BlocklistRepository).blocklistDao.upsert(response.toBlocklistEntity()) },
            onFailure = { Timber.d(it.localizedMessage) }
        )
    }
}

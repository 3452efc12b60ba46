/*
 * Handles block events from the socket for the logged-in user. emit checks which side of the block
 * the user is on, loads the other party's contact, recomputes its local block state with the new
 * Block, writes it in one database transaction and then marks that contact's connection as
 * Disconnected.
 */
package app.repository2

import androidx.room.withTransaction
import app.database.ContactDaoImpl
import app.database.UpdateBlockCallable
import app.data.LocalConnectionState
import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.clean.data.model.response.BlockResponse
import nz.co.dravonia.app.infrastructure.models.Block
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

/** Applies block events from the socket to the contact on the other side of the block. */
class BlockEventHandler(val repository: ContactRepositoryImpl) : FlowCollector<BlockResponse> {
    override suspend fun emit(value: BlockResponse) {
        val response2 = value
        val user = LoggedInUser
        // If userId and blockerId both equal the logged-in id, only this first branch runs.
        if (response2.userId == user.userId) {
            // The current user was blocked: update the blocker's contact.
            val contactEntity = repository.contactDao.fetchConnection(response2.blockerId)
            // A contact missing from the local store ends the event quietly, with nothing written.
            val contact = contactEntity?.toDomainModel() ?: return
            val block = Block(response2.id, response2.isBlocked, response2.updatedOnUtc)
            val blockerId = response2.blockerId
            val localBlockState = contact.copy(blockedByContact = block).localBlockState()
            val dao = repository.contactDao as ContactDaoImpl
            // The cast exposes the database for withTransaction; the last argument is 1 here and 0
            // in the blocked-user branch.
            dao.db.withTransaction(UpdateBlockCallable(dao, block, localBlockState, blockerId, 1))
            repository.contactDao.saveConnection(response2.blockerId, null, LocalConnectionState.Disconnected)
            return
        }
        if (response2.blockerId == user.userId) {
            // The current user blocked someone: update the blocked user's contact.
            val contactEntity2 = repository.contactDao.fetchConnection(response2.userId)
            val contact2 = contactEntity2?.toDomainModel() ?: return
            val block = Block(response2.id, response2.isBlocked, response2.updatedOnUtc)
            val userId = response2.userId
            val localBlockState2 = contact2.copy(blockedByUser = block).localBlockState()
            val dao = repository.contactDao as ContactDaoImpl
            dao.db.withTransaction(UpdateBlockCallable(dao, block, localBlockState2, userId, 0))
            repository.contactDao.saveConnection(response2.userId, null, LocalConnectionState.Disconnected)
            return
        }
        // Reached only when neither id matches the logged-in user; no contact is changed.
        cg.c_2.a.l("block event to wrong user")
    }
}

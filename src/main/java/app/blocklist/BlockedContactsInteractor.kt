package app.blocklist

import app.conversation.BlocklistRepository
import app.data.BlocklistEntity
import app.device.error.BlockedUsersRepository
import app.repository2.ContactRepository
import app.storage.BlockListInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.Contact

/**
 * The block list screen's data (the component's blockListInteractor): the users the signed-in user
 * blocked, from the stored blocklist row (BlocklistRepository), each shown as the stored contact
 * with that id; a blocked id with no stored contact is left out. [refresh] fetches the blocklist
 * from the server into that row.
 */
class BlockedContactsInteractor(
    private val blockedUsersRepository: BlockedUsersRepository,
    private val blocklistRepository: BlocklistRepository,
    private val contactRepository: ContactRepository,
) : BlockListInteractor {

    suspend fun refresh() {
        blockedUsersRepository.syncBlockedUsers()
    }

    /** Emits again whenever the stored blocklist changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeBlockedContacts(): Flow<List<Contact>> =
        (blocklistRepository.blocklistFlow as Flow<BlocklistEntity?>).map { entity ->
            entity?.blockedByMe.orEmpty().mapNotNull { id -> contactRepository.getContact(id) }
        }
}

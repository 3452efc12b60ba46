package sync

import app.auth2.ContactFetchContract
import app.repository2.ContactRepository
import app.either.Right
import nz.co.dravonia.app.infrastructure.models.Contact

class ContactFetcher(val contacts: ContactRepository) : ContactFetchContract {
    /**
     * Returns null when the refresh fails. The repository saves a refreshed contact locally
     * before reporting success, so the stored contact is read back.
     */
    override suspend fun fetchContact(userId: String): Contact? =
        if (contacts.refreshContact(userId) is Right) contacts.getContact(userId) else null
}

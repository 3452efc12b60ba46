package sync

import app.auth2.ContactFetchContract
import app.repository2.ContactRepository
import app.result.dataOrNull
import nz.co.dravonia.app.infrastructure.models.domain.toEntity

class ContactFetcher(val contacts: ContactRepository) : ContactFetchContract {
    /**
     * Returns null when the refresh yields no data. Only a successful result is saved locally.
     */
    override suspend fun fetchContact(userId: String) = contacts.refreshContact(userId).dataOrNull()?.also {
        contacts.saveContact(it.toEntity())
    }
}

package app.repository2

import app.database.ContactDaoImpl
import app.database.DelegatingLambda
import app.transaction.TransactionRunner
import nz.co.dravonia.app.infrastructure.models.domain.toConnectedContact
import nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel

// Maps the contact responses to connected contacts and saves them
// in a single database transaction.
class ContactListSaver(
    private val repository: ContactRepositoryImpl
) {
    /**
     * The contacts are all mapped before the transaction starts.
     */
    suspend fun save(contacts: List<ContactResponseModel>) {
        // Throws ClassCastException unless contactDao is a ContactDaoImpl.
        val contactDao = repository.contactDao as ContactDaoImpl
        TransactionRunner.withTransaction(
            contactDao.database,
            DelegatingLambda(contactDao, contacts.map { it.toConnectedContact() }, 0)
        )
    }
}

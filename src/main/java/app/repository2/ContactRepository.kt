package app.repository2

import app.data.ContactEntity
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Connection
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Workspace

/**
 * The contacts and connections store: the server's contacts and connection requests, kept in the
 * local contact table. ContactRepositoryImpl implements it; view models reach it through this type.
 */
interface ContactRepository {
    /** Accepts the connection request with this id. */
    suspend fun acceptConnection(connectionId: String): Result<Connection?>

    /** Fetches one user from the server and stores it as a contact. */
    suspend fun fetchAndSaveContact(userId: String)

    /** Fetches one connection and stores its state. */
    suspend fun syncConnection(connectionId: String): Any

    suspend fun refreshContacts()

    /** Removes the connection with this id. */
    suspend fun deleteConnection(connectionId: String): Result<Unit>

    suspend fun disconnectContact(contactUserId: String)

    suspend fun resetCompanySyncInfo(workspaceId: String)

    suspend fun getContact(contactId: String): Contact?

    suspend fun getContactsByWorkspace(workspaceId: String): List<Contact>

    /** Syncs the contacts with the server and returns them. */
    suspend fun syncContacts(): List<Contact>

    suspend fun refreshContact(contactId: String): Any

    fun observeContact(userId: String): Flow<Contact?>

    suspend fun searchConnectedContacts(name: String): List<ContactEntity>

    suspend fun fetchCompanyContacts(workspaceId: String): List<Contact>

    suspend fun fetchCompanyContactsList(workspaceId: String): List<Contact>

    suspend fun fetchCompanyContactsByQuery(workspaceId: String): List<Contact>

    suspend fun getContacts(workspaceId: String): List<Contact>

    suspend fun searchContacts(query: String): List<Contact>

    suspend fun saveContact(contact: ContactEntity)

    suspend fun syncCompanyContacts(workspaceId: String)

    suspend fun syncConnectedContacts()

    suspend fun syncWorkspaces()

    suspend fun syncContactsForWorkspaces(workspaceList: List<Workspace>)

    suspend fun refreshBlockedContact(contactId: String, blockId: String)
}

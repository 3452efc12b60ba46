package app.database

import androidx.room.Query
import app.data.ContactEntity
import app.data.LocalConnectionState
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Connection
import nz.co.dravonia.app.infrastructure.models.domain.toContactWithoutPrivacyEntity
import nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel

/**
 * The contact DAO as the repositories use it: ContactEntity rows keyed by the contact's user id,
 * over the connection writes of [ConnectionSync]. ContactDaoImpl implements it.
 */
abstract class ContactEntityDao : ConnectionSync() {

    @Query("SELECT * from ContactEntity where id = :id")
    abstract suspend fun getContact(id: String): ContactEntity?

    /** Emits the row again whenever ContactEntity changes; null while the contact is not stored. */
    @Query("SELECT * from ContactEntity where id = :userId")
    abstract fun observeContact(userId: String): Flow<ContactEntity?>

    /** Contacts whose workplaces mention [workspaceId]; blocked ones only with [includeBlocked]. */
    @Query("SELECT * from ContactEntity where (localBlockState = 0 OR :includeBlocked) AND workplaces LIKE '%' || :workspaceId || '%'")
    abstract suspend fun getContactsByWorkspace(workspaceId: String, includeBlocked: Boolean = false): List<ContactEntity>

    /** Contacts whose full name (first name, a space, last name) contains [query]. */
    @Query("SELECT * from ContactEntity where (firstName || ' ' || lastName) LIKE '%' || :query || '%'")
    abstract suspend fun searchContacts(query: String): List<ContactEntity>

    /** Connected contacts (localConnectionState 1) whose full name contains [name]. */
    @Query("SELECT * from ContactEntity where localConnectionState = 1 AND (firstName || ' ' || lastName) LIKE '%' || :name || '%'")
    abstract suspend fun searchConnectedContacts(name: String): List<ContactEntity>

    /** Inserts the row, replacing a stored row with the same id. */
    abstract suspend fun upsertContact(contact: ContactEntity)

    @Query("DELETE from ContactEntity")
    abstract suspend fun deleteAll()

    /** Drops the workspace's company contacts; connected contacts (localConnectionState 1) stay. */
    @Query("DELETE from ContactEntity where workplaces LIKE '%' || :workspaceId || '%' AND localConnectionState != 1")
    abstract suspend fun resetCompanySyncInfo(workspaceId: String)

    /**
     * Stores a page of contacts from the server: new contacts are inserted, stored ones are updated
     * without touching their email and phone (ConnectionSync's insert-or-update pair).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun upsertContacts(contacts: List<ContactResponseModel>) {
        filterUnsentConnections(contacts.map { it.toContactWithoutPrivacyEntity() } as List<Connection>)
    }

    /** Stores the contact's connection and state; a null connection clears the stored one. */
    @Query("UPDATE ContactEntity SET connection = :connection, localConnectionState = :state where id = :id")
    abstract suspend fun updateConnection(id: String, connection: Connection?, state: LocalConnectionState)
}

/** saveConnection as the repositories call it, taking a null connection for a disconnected contact. */
suspend fun ContactEntityDao.saveConnection(id: String, connection: Connection?, state: LocalConnectionState) =
    updateConnection(id, connection, state)

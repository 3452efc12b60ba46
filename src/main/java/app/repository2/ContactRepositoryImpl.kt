package app.repository2

import app.connection.ContactLocalDataSource
import app.connection.ContactRemoteDataSource
import app.connection.SocketConnectionDataSource
import app.data.ContactEntity
import app.data.LocalConnectionState
import app.data.SyncInfoEntity
import app.data.WorkspaceEntity2
import app.database.ContactEntityDao
import app.database.saveConnection
import app.database.SyncInfoDao
import app.either.Left
import app.either.Right
import app.common.unwrapFailure
import timber.log.Timber
import app.network.CeloApiService
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse
import nz.co.dravonia.app.infrastructure.models.Connection
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.UserId
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.domain.toEntity
import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest
import nz.co.dravonia.app.infrastructure.models.response.CompanyContactResponseModel
import nz.co.dravonia.app.infrastructure.models.response.NetworkResponse
import nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.utils.fetchAllPages
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.safeRunCatching
import nz.co.dravonia.app.infrastructure.utils.syncPaged
import nz.co.dravonia.app.infrastructure.utils.formatDate
import retrofit2.HttpException

class ContactRepositoryImpl(
    val contactDao: ContactEntityDao,
    private val syncInfoDao: SyncInfoDao,
    private val workspaceRepo: WorkspaceRepository,
    val connectionRequestsStatusRepository: ConnectionRequestsStatusRepository,
    val restAdapter: CeloApiService,
    val socketConnectionDataSource: SocketConnectionDataSource,
    val contactLocalDataSource: ContactLocalDataSource,
    private val contactRemoteDataSource: ContactRemoteDataSource,
    private val coroutineScope: CoroutineScope,
    ) : ContactRepository {

        init {
            GlobalScope.launch {
                tempCollectManagerRefreshData()
            }
            GlobalScope.launch {
                tempBlockEvent()
            }
        }

        private suspend fun tempCollectManagerRefreshData() {
        }

        private suspend fun tempBlockEvent() {
        }

        /**
         * Accepts a connection with the specified ID.
         *
         * @param connectionId The ID of the connection to accept.
         * @return A Result containing the accepted connection.
         */
        override suspend fun acceptConnection(connectionId: String): Result<Connection?> {
            val result = runCatching {
                val updateRequest = JsonPatchRequest.Builder()
                    .plusAddOperation(
                        value = "Accepted",
                        path = "/State",
                    ).build()
                restAdapter.patchConnection(connectionId, updateRequest).connection
            }.recoverCatching {
                if (it is HttpException) {
                    // Fall back to the original exception when the error body cannot be read or parsed
                    val exception = try {
                        // The error body can be read only once, so it is read here a single time
                        // and then parsed from the string.
                        val error = it.response()?.errorBody()?.string()
                        if (error != null){
                            val errorResponse = Gson().fromJson<CeloHttpErrorsResponse>(error, CeloHttpErrorsResponse::class.java)
                            // HTTP failures become CeloHttpResponseException, carrying the status
                            // code and the parsed error list. Every other exception is rethrown
                            // unchanged.
                            CeloHttpResponseException(it.code(), errorResponse)
                        } else it
                    } catch (e: Exception) {
                        it
                    }
                    throw exception
                } else throw it
            }

            // getOrNull is null both on failure and on a successful null connection, and in both
            // cases nothing is written locally.
            val connectionModel = result.getOrNull()
            if(connectionModel != null){
                // The row is keyed by the creator of the connection, not by connectionId.
                contactDao.saveConnection(
                    id = connectionModel.createdBy,
                    connection = connectionModel,
                    state = connectionModel.toLocalState(),
                )
                (connectionRequestsStatusRepository as ConnectionRequestsRepositoryImpl).dao.deleteRequest(-1)
            }
            // Any failure, from the request or the HTTP conversion above, is passed through
            // unwrapFailure before it reaches the caller. A success is returned unchanged, including a
            // null connection.
            return result.recoverCatching { throw unwrapFailure(it) }
        }

        override suspend fun fetchAndSaveContact(userId: String) {
            restAdapter.blockUser(UserId(userId))
            val userResponse = restAdapter.getUser(userId)
            val contact = userResponse.toDomainModel()
            contactDao.upsertContact(
                contact = contact.toEntity()
            )
        }

        /**
         * Synchronizes a connection with the specified ID.
         *
         * @param connectionId The ID of the connection to synchronize.
         */
        override suspend fun syncConnection(connectionId: String): Any {
            val result = safeApiCall { restAdapter.addConnection(UserId(connectionId)).connection }
            // A Left is returned as is, with its right type mapped to Unit. A Right is unwrapped
            // for saving.
            val responseModel = when (result) {
                is Left -> return result.map { }
                is Right -> result.value as Connection?
            }

            if (responseModel != null) {
                contactDao.saveConnection(
                    id = connectionId,
                    connection = responseModel,
                    state = responseModel.toLocalState(),
                )
            }
            // Success is reported even when the server returned no connection and nothing was
            // saved.
            return Right(responseModel).map { }
        }

        /**
         * Clears the locally stored workspaces and contacts.
         */
        override suspend fun refreshContacts() {
            (workspaceRepo as WorkspaceRepositoryImpl).workspaceDao.deleteAll()
            contactDao.deleteAll()
        }

        /**
         * Deletes a connection with the specified ID.
         *
         * @param connectionId The ID of the connection to delete.
         */
        override suspend fun deleteConnection(connectionId: String): Result<Unit> {
            // Any exception from the request is returned as a failed Result. No local data is
            // changed here.
            return runCatching {
                restAdapter.deleteConnection(connectionId)
                Unit
            }
        }

        /**
         * Deletes the connection of the specified contact and marks the contact as disconnected.
         *
         * @param contactUserId The ID of the contact to disconnect.
         */
        override suspend fun disconnectContact(contactUserId: String) {
            // Each missing piece (no contact, no connection, no connection id) ends the call
            // quietly, without a network request.
            val contact = contactDao.getContact(contactUserId) ?: return
            val connection = contact.connection ?: return
            val connectionId = connection.id ?: return
            // The local row is only marked Disconnected after the delete request returns. If it
            // throws, the stored connection is kept.
            restAdapter.deleteConnection(connectionId)
            contactDao.saveConnection(
                id = contact.contactId,
                connection = null,
                state = LocalConnectionState.Disconnected,
            )
         }

        /**
         * Resets the company sync information for the specified workspace.
         *
         * @param workspaceId The ID of the workspace to reset sync information for.
         */
        override suspend fun resetCompanySyncInfo(workspaceId: String) {
            // This key must be built exactly as in syncCompanyContacts. Otherwise the old
            // timestamp would survive and the next sync would stay incremental. For example,
            // workspace "w1" gives "company_contact_sync_prefixw1", with no separator.
            syncInfoDao.deleteById("company_contact_sync_prefix" + workspaceId)
            contactDao.resetCompanySyncInfo(workspaceId)
        }

        /**
         * Retrieves a contact by contactId.
         *
         * @param contactId The ID of the contact to retrieve.
         * @return The contact if found, or null if not.
         */
        override suspend fun getContact(contactId: String): Contact? {
            return contactDao.getContact(contactId)?.toDomainModel()
        }

        /**
         * Retrieves all contacts for a specific workspace, filtered by workspace ID.
         *
         * @param workspaceId The ID of the workspace.
         * @return List of contacts in the specified workspace.
         */
        override suspend fun getContactsByWorkspace(workspaceId: String): List<Contact> {
            return contactDao.getContactsByWorkspace(
                workspaceId = workspaceId
            ).filter {
               // A contact is dropped when it has no entry for this workspace or the entry's
               // isActive is false or null.
               isActiveInWorkspace(it, workspaceId)
            }.map {
                it.toDomainModel()
            }
        }

        override suspend fun syncContacts(): List<Contact> {
            val result = safeApiCall { fetchAllPages(0, 100) { page, pageSize -> restAdapter.getConnections(page, pageSize) as PagedResponse<List<ContactResponseModel>> } }
            // A failed request returns an empty list, which callers cannot tell apart from having
            // no connections. Local data is left untouched.
            val contactModels = when (result) {
                is Right -> result.value as List<ContactResponseModel>
                is Left -> return emptyList()
            }
            // Save each contact with its connection to the local database
            contactModels.forEach { contact ->
                contactDao.saveConnection(
                    id = contact.id,
                    connection = contact.connection,
                    state = contact.connection?.toLocalState() ?: LocalConnectionState.Disconnected,
                )
            }
            (connectionRequestsStatusRepository as ConnectionRequestsRepositoryImpl).dao.updateCount(contactModels.size)
            // Contacts without a connection were stored as Disconnected above.
            return contactModels.map { it.toDomainModel() }
        }

        override suspend fun refreshContact(contactId: String): Any {
            val result = safeApiCall { restAdapter.getUser(contactId).toDomainModel() }
            val contact = when (result) {
                is Left -> return result.map { }
                is Right -> result.value as Contact
            }
            // Only the API call is wrapped by safeApiCall. An exception while saving propagates
            // instead of becoming a Left.
            saveContact(contact.toEntity())
            return Right(contact).map { }
        }

         override fun observeContact(userId: String) : Flow<Contact?>{
            // Equal consecutive entities are suppressed, so writes that leave this row unchanged
            // do not re-emit.
            return contactDao.observeContact(userId = userId)
                .distinctUntilChanged()
                .map { it?.toDomainModel() }
         }

        override suspend fun searchConnectedContacts(name: String): List<ContactEntity> =
            contactDao.searchConnectedContacts(name = name)

        override suspend fun fetchCompanyContacts(workspaceId: String): List<Contact> {
            val response = safeRunCatching { restAdapter.getCompanyContactsByPosition(workspaceId, 1) }
            // A failed call and a response without data both give an empty list.
            if (response !is Success) return emptyList()
            val result = (response.value as NetworkResponse<List<CompanyContactResponseModel>>).data
            if (result == null) return emptyList()
            return result.map { contactResponse -> contactResponse.toDomainModel().toContact() }
        }
        override suspend fun fetchCompanyContactsList(workspaceId: String): List<Contact> {
            return when (val result = safeApiCall { restAdapter.getCompanyContactsByDepartment(workspaceId, Int.MAX_VALUE) }) {
                is Right -> (result.value as NetworkResponse<List<CompanyContactResponseModel>>).data.orEmpty().map { contactResponse -> contactResponse.toDomainModel().toContact() }
                is Left -> emptyList()
            }
        }
        override suspend fun fetchCompanyContactsByQuery(workspaceId: String): List<Contact> {
            val response = safeRunCatching { restAdapter.getCompanyContactsByPosition(workspaceId, 3) }
            if (response !is Success) return emptyList()
            val result = (response.value as NetworkResponse<List<CompanyContactResponseModel>>).data
            if (result == null) return emptyList()
            return result.map { contactResponse -> contactResponse.toDomainModel().toContact() }
        }

        /**
         * Retrieves contacts from the server, falling back to a local name search
         * when no data is returned.
         *
         * @param workspaceId The value passed to the server request and the local search.
         * @return List of contacts.
         */
        override suspend fun getContacts(workspaceId: String): List<Contact> {
            val response = safeRunCatching { restAdapter.searchContactsByName(workspaceId, Int.MAX_VALUE) }
            // A failed call or null data falls back to a local search that uses workspaceId as the
            // name query. An empty server list counts as data and is returned without that
            // fallback.
            val result = if (response is Success) (response.value as NetworkResponse<List<ContactResponseModel>>).data else null
            if (result != null) {
                return result.map {
                    it.toDomainModel()
                }
            }
            return searchContacts(workspaceId)
        }

        /**
         * Searches local contacts whose full name contains the query.
         *
         * @param query The search query.
         * @return List of matching contacts.
         */
        override suspend fun searchContacts(query: String): List<Contact> {
            return contactDao.searchContacts(query).map {
                it.toDomainModel()
            }
        }

        /**
         * Saves a contact to the local database.
         *
         * @param contact The contact to save.
         */
        override suspend fun saveContact(contact: ContactEntity) {
            contactDao.upsertContact(contact = contact)
        }

        /**
         * Synchronizes the company contacts of a specific workspace and stores the new sync time.
         *
         * @param workspaceId The ID of the workspace to sync.
         */
        override suspend fun syncCompanyContacts(workspaceId: String) {
            val prefix = "company_contact_sync_prefix"
            val contactId = prefix + workspaceId
            // The stored timestamp is read once before paging starts. With no stored entry it is
            // null, so the request is not limited by a previous sync time.
            val syncInfo = syncInfoDao.findContactById(contactId) as SyncInfoEntity?
            val timeStamp = syncPaged(
                0,
                500,
                { page, pageSize -> restAdapter.getCompanyContacts(workspaceId, page, pageSize, syncInfo?.timeStamp?.formatDate()) },
                { contacts -> contactDao.upsertContacts(contacts) },
            )
            // The timestamp is only replaced when syncPaged yields one. Otherwise the next run
            // reuses the previous value.
            if(timeStamp != null) {
                syncInfoDao.upsert(
                    SyncInfoEntity(
                        contactId,
                        timeStamp
                    )
                )
            }
        }

        /**
         * Synchronizes the connected contacts and stores the new sync time.
         */
        override suspend fun syncConnectedContacts() {
            // A single fixed key, unlike company contacts, which keep one entry per workspace.
            val contactId = "connected_contact_sync"
            val syncInfo = syncInfoDao.findContactById(contactId) as SyncInfoEntity?
            val timeStamp = syncPaged(
                0,
                500,
                { page, pageSize -> restAdapter.getContacts(page, pageSize, syncInfo?.timeStamp?.formatDate()) },
                { contacts -> contactDao.upsertContacts(contacts) },
            )
            if(timeStamp != null) {
                syncInfoDao.upsert(
                    SyncInfoEntity(
                        contactId,
                        timeStamp
                    )
                )
            }
        }

        /**
         * Fetches all workspaces and synchronizes the company contacts of each one.
         */
        override suspend fun syncWorkspaces() {
            // If fetching the workspaces fails, no company contacts are synced and nothing is
            // reported.
            workspaceRepo.fetchAllWorkspaces().onSuccess { workspaces ->
                syncContactsForWorkspaces(workspaces)
            }
        }

        override suspend fun syncContactsForWorkspaces(workspaceList: List<Workspace>) {
            // Workspaces are synced one after another. An exception thrown for one workspace ends
            // the loop for those after it.
            workspaceList.forEach { workspace ->
                syncCompanyContacts(workspace.id)
            }
        }

        fun isActiveInWorkspace(contactEntity: ContactEntity, workspaceId: String) : Boolean{
            // Only the first entry with a matching id is considered.
            return (contactEntity.workspaces as List<WorkspaceEntity2>).find { it.id == workspaceId }?.isActive == true
        }

        override suspend fun refreshBlockedContact(contactId: String, blockId: String) {
            Timber.d("blockId: $contactId,  userId:$blockId")
            restAdapter.unblockUser(contactId)
            val userResponse = restAdapter.getUser(blockId)
            contactDao.upsertContact(
                contact = userResponse.toEntity()
            )
        }
    }

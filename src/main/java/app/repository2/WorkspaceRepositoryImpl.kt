/*
 * Keeps workspace data in step between the REST service, the workspace table in WorkspaceDao and
 * the workspace list held inside the user info record in UserInfoDao. Fetch methods pull one or
 * all workspaces from the network, write them to the table and return domain models. A single
 * lookup falls back to the user info copy when the network gives nothing. updateWorkspace is the
 * shared write path for that copy: it passes the new record to loginStatusRepo, then stores it.
 */
package app.repository2

import app.connection.ConnectionSignal
import app.network.searchWorkspaces
import app.either.Right
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import app.connection.WorkspaceRemoteDataSource
import app.data.WorkspaceEntity2
import app.database.WorkspaceDao
import app.data.copy
import app.database.UserInfoDao
import app.logging.AppLogger
import app.network.CeloApiService
import com.google.gson.Gson
import nz.co.dravonia.app.infrastructure.models.Department
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.domain.toEntity
import nz.co.dravonia.app.infrastructure.models.request.CreateWorkspaceRequest
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModelKt
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.safeRunCatching
import nz.co.dravonia.app.infrastructure.models.InvitationResetResponse

class WorkspaceRepositoryImpl(
    val restAdapter: CeloApiService,
    private val loginStatusRepo: LoginStatusRepository,
    private val workspaceRemoteDataSource: WorkspaceRemoteDataSource,
    private val workspaceLocalDataSource: ConnectionSignal,
    val workspaceDao: WorkspaceDao,
    private val userInfoDao: UserInfoDao,
    gson: Gson,
) : WorkspaceRepository, ConversationObserver2 {
    /**
     * Reads pages of 200 from page 0 until hasNext is false, so two pages means pageIndex 0 then
     * 1. Any exception, on any page, ends as a failed Result before the table is touched.
     */
    override suspend fun fetchAllWorkspaces(): Result<List<Workspace>> = runCatching {
        val networkWorkspaces = mutableListOf<WorkspaceResponseModel>()
        var pageIndex = 0

        while (true) {
            val apiResult = restAdapter.getUserWorkspaces(
                pageIndex,
                200,
                true,
            )
            // Partner entries are dropped when a non-partner entry on the same page has the same
            // workspace id; duplicates across pages are not compared.
            val groupedByPartner = apiResult.data.groupBy { it.isPartner }
            val ownedWorkspaces = groupedByPartner[false].orEmpty()
            // Partner workspaces that are also owned ones are listed only once.
            val sharedWorkspaces = groupedByPartner[true].orEmpty()
                .filter { partner -> ownedWorkspaces.none { it.workspace.id == partner.workspace.id } }

            networkWorkspaces += ownedWorkspaces
            networkWorkspaces += sharedWorkspaces

            if (!apiResult.hasNext) {
                break
            }
            pageIndex += 1
        }

        // Replaces the whole table, so a workspace missing from the network list loses its row.
        workspaceDao.deleteAll()
        workspaceDao.insertAll(networkWorkspaces.map(WorkspaceResponseModel::toEntity))
        AppLogger.log("fetched ${networkWorkspaces.size} workspace(s)")

        networkWorkspaces.map { it.toDomainModel() }
    }

    /**
     * A failing remote call becomes null. On success the row is saved, and the user info copy is
     * updated only for non-partner workspaces whose leftOnUtc is null.
     */
    override suspend fun fetchWorkspace(workspaceId: String): Workspace? {
        val networkResult =
            safeRunCatching { workspaceRemoteDataSource.getWorkspaceById(workspaceId) }.getOrNull() as WorkspaceResponseModel?
        val networkWorkspace = networkResult
        if (networkWorkspace != null) {
            workspaceDao.insert(networkWorkspace.toEntity())

            if (!networkWorkspace.isPartner && networkWorkspace.leftOnUtc == null) {
                updateWorkspace(networkWorkspace.toDomainModel())
            }
        }
        // The fallback reads the user info list, not the workspace table, and gives null when
        // neither source has the id.
        val workspaces = userInfoDao.fetch()?.workspaces as List<WorkspaceEntity2>?
        return networkWorkspace?.toDomainModel()
            ?: workspaces?.find { it.id == workspaceId }?.let { entity -> entity.toDomainModel() }
    }

    override suspend fun getLocalWorkspace(id: String): Workspace? {
        return workspaceDao.getWorkspaceById(id)?.toDomainModel()
    }

    override suspend fun getLocalWorkspaces(): List<Workspace> {
        return workspaceDao.getAll().map(WorkspaceEntity2::toDomainModel).also {
            AppLogger.log("getLocalWorkspaces : ${it.size}")
        }
    }

    /**
     * With includePartners false, only workspaces whose isPartner is false remain.
     */
    override suspend fun getWorkspaces(includePartners: Boolean): List<Workspace> =
        getLocalWorkspaces().filter { workspace ->
            includePartners || !workspace.isPartner
        }

    override suspend fun fetchWorkspaceList(query: String): List<WorkspaceResponseModel> {
        val result = safeApiCall {
            restAdapter.searchWorkspaces(page = 0, size = 200, query = query)
        }
        // Any result other than Right, or a null data list, gives an empty list.
        return if (result is Right) ((result.value as PagedResponse<*>).data as List<WorkspaceResponseModel>?) ?: emptyList() else emptyList()
    }

    /** The company's workspaces: the same search as [fetchWorkspaceList], by the company id. */
    override suspend fun fetchCompanyWorkspaces(companyId: String): List<WorkspaceResponseModel> =
        fetchWorkspaceList(companyId)

    /**
     * getOrThrow turns a failed remote result into a failed Result here, so a row is inserted only
     * after a successful create.
     */
    override suspend fun createWorkspace(name: String): Result<CreateWorkspaceResponseModel> =
        runCatching {
            val result = workspaceRemoteDataSource
                .createWorkspace(CreateWorkspaceRequest(name = name))
                .getOrThrow()
            workspaceDao.insert(CreateWorkspaceResponseModelKt.toEntity(result))
            result
        }

    override suspend fun syncWorkspaces() {
        AppLogger.log("syncCompanies")
        // A failed fetch is not rethrown, so callers of syncWorkspaces never see the error.
        fetchAllWorkspaces().exceptionOrNull()?.let {
            getLocalWorkspaces()
        }
    }

    /**
     * Matches the user info workspace whose current invitationUri equals requestId and stores the
     * new URI from the response. It returns early if the call fails or gives no URI, and does
     * nothing if no workspace matches.
     */
    override suspend fun updateInvitationUri(requestId: String) {
        val response = safeRunCatching { workspaceRemoteDataSource.updateInvitationUri(requestId) }
        val newInvitationUri = (response.getOrNull() as InvitationResetResponse?)?.invitationUri ?: return
        (userInfoDao.fetch()?.workspaces as List<WorkspaceEntity2>?)?.find {
            it.invitationUri == requestId
        }?.let {
            val copy = it.copy(
                invitationUri = newInvitationUri,
            )
            val domainModel = copy.toDomainModel()
            updateWorkspace(domainModel)
        }
    }

    override suspend fun updateWorkspace(workspace: Workspace) {
        val userInfoEntity = userInfoDao.fetch() ?: return
        // The new entry goes first and every entry with the same id is removed, so [A, B] updated
        // with B gives [B', A]. An id not yet present is added at the front.
        val updatedWorkspaces =
            (listOf(workspace.toEntity()) + (userInfoEntity.workspaces as List<WorkspaceEntity2>).filter {
                it.id != workspace.id
            })
        val updatedUserInfo = userInfoEntity.copy(workspaces = updatedWorkspaces)
        val domainModel = updatedUserInfo.toDomainModel()
        // The login repository gets the new user info before it is written to the database. With
        // no stored user info, the method returns earlier and neither happens.
        loginStatusRepo.updateUserInfo(domainModel)
        userInfoDao.insert(updatedUserInfo)
    }

    override suspend fun fetchDepartments(companyId: String): List<Department> {
        val result = restAdapter.getCompanyDepartments(companyId, Int.MAX_VALUE)
        // A null data field gives an empty list.
        return result.data ?: emptyList()
    }
}

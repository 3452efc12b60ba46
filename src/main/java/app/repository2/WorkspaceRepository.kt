package app.repository2

import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel

/**
 * The user's workspaces, fetched from the server and kept locally (WorkspaceRepositoryImpl).
 */
interface WorkspaceRepository {
    suspend fun fetchAllWorkspaces(): Result<List<Workspace>>

    suspend fun fetchWorkspace(workspaceId: String): Workspace?

    suspend fun getLocalWorkspace(id: String): Workspace?

    suspend fun getLocalWorkspaces(): List<Workspace>

    suspend fun getWorkspaces(includePartners: Boolean): List<Workspace>

    suspend fun fetchWorkspaceList(query: String): List<WorkspaceResponseModel>

    suspend fun createWorkspace(name: String): Result<CreateWorkspaceResponseModel>

    suspend fun syncWorkspaces()

    suspend fun updateInvitationUri(requestId: String)

    suspend fun updateWorkspace(workspace: Workspace)

    suspend fun fetchCompanyWorkspaces(companyId: String): List<WorkspaceResponseModel>

    /** The departments of the company (all of them, one page); errors reach the caller. */
    suspend fun fetchDepartments(companyId: String): List<nz.co.dravonia.app.infrastructure.models.Department>
}

package app.conversation

import app.connection.WorkspaceRemoteDataSource
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.InvitationResetResponse
import nz.co.dravonia.app.infrastructure.models.request.CreateWorkspaceRequest
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel

/**
 * The workspace endpoints over the REST adapter.
 */
class WorkspaceRemoteDataSourceImpl(private val restAdapter: CeloApiService) : WorkspaceRemoteDataSource {
    override suspend fun getWorkspaceById(workspaceId: String): WorkspaceResponseModel =
        restAdapter.getUserWorkspace(workspaceId)

    override suspend fun createWorkspace(request: CreateWorkspaceRequest): Result<CreateWorkspaceResponseModel> =
        runCatching { restAdapter.createWorkspace(request) }

    override suspend fun updateInvitationUri(requestId: String): InvitationResetResponse =
        restAdapter.resetInvitation(requestId)
}

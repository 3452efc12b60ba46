package app.connection

import nz.co.dravonia.app.infrastructure.models.InvitationResetResponse
import nz.co.dravonia.app.infrastructure.models.request.CreateWorkspaceRequest
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel

/**
 * The workspace endpoints of the backend (implemented by app.conversation.WorkspaceRemoteDataSource, which reads a refusal's error body).
 */
interface WorkspaceRemoteDataSource {
    /** The user's workspace with this id; throws when the call fails. */
    suspend fun getWorkspaceById(workspaceId: String): WorkspaceResponseModel

    /** Creates a workspace; a failure comes back as a failed Result. */
    suspend fun createWorkspace(request: CreateWorkspaceRequest): Result<CreateWorkspaceResponseModel>

    /** Resets the invitation and gives its new URI; throws when the call fails. */
    suspend fun updateInvitationUri(requestId: String): InvitationResetResponse
}

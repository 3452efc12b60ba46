package app.storage

import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel

/**
 * Creates a workspace with the given name for the signed-in user (WorkspaceCreator); a failure,
 * being offline included, comes back as a failed Result.
 */
interface WorkspaceCreationPort {
    suspend fun createWorkspace(name: String): Result<CreateWorkspaceResponseModel>
}

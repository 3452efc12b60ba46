/*
 * Creates a workspace by name after checking connectivity, and returns every outcome, thrown or
 * not, as a Result.
 */
package app.auth.session

import app.repository2.NetworkStatusRepository
import app.repository2.WorkspaceRepository
import app.storage.WorkspaceCreationPort
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel

class WorkspaceCreator(
    private val api: WorkspaceRepository,
    private val connectivity: NetworkStatusRepository
) : WorkspaceCreationPort {
    override suspend fun createWorkspace(name: String): Result<CreateWorkspaceResponseModel> {
        return runCatching {
            // Offline calls fail with NoInternetException without contacting the API. An API
            // failure is rethrown by getOrThrow and caught again by runCatching.
            if (!connectivity.isConnected()) throw NoInternetException()
            api.createWorkspace(name).getOrThrow()
        }
    }
}

package app.network

import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel

/** The workspace search as WorkspaceRepositoryImpl.fetchWorkspaceList calls it (named arguments). */
suspend fun CeloApiService.searchWorkspaces(page: Int, size: Int, query: String): PagedResponse<out List<WorkspaceResponseModel>> =
    findWorkspaces(page, size, query)

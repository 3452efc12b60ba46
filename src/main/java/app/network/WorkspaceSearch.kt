package app.network

/** The workspace search as WorkspaceRepositoryImpl.fetchWorkspaceList calls it (named arguments). */
suspend fun CeloApiService.searchWorkspaces(page: Int, size: Int, query: String) =
    findWorkspaces(page, size, query)

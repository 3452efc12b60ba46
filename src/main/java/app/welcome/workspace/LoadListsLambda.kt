package app.welcome.workspace

import kotlinx.coroutines.CoroutineScope

class LoadListsLambda  (
    private val viewModel: WorkspaceDetailsViewModel2,
    private val companyId: String?,
    private val parentId: String):
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Departments of the chosen company, otherwise the workspaces the user has not joined yet
        viewModel.userWorkspaceIds =  if (companyId != null ){
            viewModel.loadDepartments(companyId)
        }else{
            // With no companyId, parentId is used as the company whose workspaces are fetched.
            viewModel.loadWorkspaceOptions(parentId)
        }
        // Publishes the same list just stored, so uiState and userWorkspaceIds stay in step.
        viewModel.uiState.value = WorkspacesResult(viewModel.userWorkspaceIds)
     }

}

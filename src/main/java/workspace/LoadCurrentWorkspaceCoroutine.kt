/*
 * Loads the workspace that matches the view model's companyID and publishes it as the screen
 * state. It reads user info, refreshing it if needed, and prefers the workspace fetched by id over
 * the user's workspace list. It then merges the found workspace into the current state and keeps
 * loading, canReset and saveEnabled from that state.
 */
package workspace

import nz.co.dravonia.app.infrastructure.models.IDName

suspend fun LoadCurrentWorkspaceCoroutine(vm: EditWorkspaceDetailsViewModel) {
    val userInfo = vm.userInfoRepository.getUserInfoOrRefresh()
    val userEmail = userInfo?.email
    // The fetched workspace is wrapped in a one-element list so that both sources go through the
    // same find.
    val currentWorkspace = vm.workspaceRepository.fetchWorkspace(vm.companyID)?.let { listOf(it) }
        ?: userInfo?.workspaces

    // True only when exactly one of the user's workspaces uses the user's e-mail
    val shouldShowOptionsMenu = userInfo?.workspaces
        ?.filter { it.email != null && it.email == userEmail }
        ?.size == 1

    // If no workspace has companyID, the state is left unchanged.
    currentWorkspace?.find { it.id == vm.companyID }?.let { workspace ->
        val idName = IDName(workspace.id, workspace.name)
        val newState = vm.updateState { state: Any? ->
            val current = state as EditWorkspaceDetailsViewState
            EditWorkspaceDetailsViewState(
                idName,
                workspace.departmentId,
                workspace.departmentName,
                workspace.position,
                workspace.email ?: current.email,
                current.loading,
                shouldShowOptionsMenu,
                workspace.isVerified,
                current.canReset,
                workspace.invitationUri,
                current.saveEnabled,
            )
        }
        // currentState and the published state get the same value.
        vm.currentState = newState
        vm.setState(newState)
    }
}

/*
 * Asks the view model's workspace repository to sync workspaces.
 */
package workspace

suspend fun FlushQueueCoroutine(vm: EditWorkspaceDetailsViewModel) {
    vm.workspaceRepository.syncWorkspaces()
}

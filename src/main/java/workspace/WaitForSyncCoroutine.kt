/*
 * Syncs export options through the view model's update media details interactor.
 */
package workspace

suspend fun WaitForSyncCoroutine(vm: EditWorkspaceDetailsViewModel) {
    vm.updateMediaDetailsInteractor.syncExportOptions()
}

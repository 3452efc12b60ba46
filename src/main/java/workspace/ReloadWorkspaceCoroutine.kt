package workspace

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Removes the user from the workspace, then reloads the screen's state. */
suspend fun ReloadWorkspaceCoroutine(vm: EditWorkspaceDetailsViewModel) {
    vm.userInfoRepository.deleteWorkspace(vm.companyID)
    // coroutineScope waits for its child, so the load has finished before this returns.
    coroutineScope {
        launch { LoadCurrentWorkspaceCoroutine(vm) }
    }
}

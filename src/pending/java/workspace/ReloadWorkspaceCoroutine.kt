package workspace

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun ReloadWorkspaceCoroutine(vm: EditWorkspaceDetailsViewModel) {
    vm.userInfoRepository.fetchAndSaveUser(vm.companyId)
    // coroutineScope waits for its child, so the load has finished before this returns.
    coroutineScope {
        launch { LoadCurrentWorkspaceCoroutine(vm) }
    }.join()
}

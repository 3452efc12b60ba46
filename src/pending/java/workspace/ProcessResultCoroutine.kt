package workspace

import nz.co.dravonia.app.infrastructure.utils.ErrorResult
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.runSuspendCatching

suspend fun ProcessResultCoroutine(vm: EditWorkspaceDetailsViewModel) {
    vm.setState(vm.updateState(WorkspaceStateReducer.enableFirstFlag))
    val deleteResult = runSuspendCatching {
        ReloadWorkspaceCoroutine(vm)
    }
    // Runs on both success and failure because runSuspendCatching captures the error. The flags
    // reset before the event is sent.
    vm.setState(vm.updateState(WorkspaceStateReducer.clearFlags))
    when (deleteResult) {
        is Success -> vm.sendEvent(WorkspaceDeleteAction)
        is ErrorResult -> vm.sendEvent(CallHostActivity(deleteResult.message()))
    }
}

package workspace

import app.consent.state.ErrorEvent
import kotlin.coroutines.cancellation.CancellationException

/** Removes the workspace: shows progress, leaves it on the server, then reports the outcome. */
suspend fun ProcessResultCoroutine(vm: EditWorkspaceDetailsViewModel) {
    vm.publishState { it.withFlags(loading = true) }
    val deleteResult = try {
        Result.success(ReloadWorkspaceCoroutine(vm))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    // Runs on both success and failure because the error is captured above. The flags reset
    // before the event is sent.
    vm.publishState { it.withFlags(loading = false) }
    deleteResult
        .onSuccess { vm.eventFlow.emit(WorkspaceDeleteAction.INSTANCE) }
        .onFailure { vm.eventFlow.emit(ErrorEvent(it)) }
}

/*
 * Runs the contact sync and team fetch concurrently in the given scope, suspending until both
 * finish.
 */
package app.workspace.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun WorkspaceProfileViewModel.deleteWorkspaceDataAction(scope: CoroutineScope) {
    awaitAll(
        scope.async { deleteWorkspaceContactsAction() },
        scope.async { deleteWorkspaceTeamAction() },
    )
}

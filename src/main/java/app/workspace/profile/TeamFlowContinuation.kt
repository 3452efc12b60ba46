/*
 * Forwards a team to the view model as a WorkspaceLeaveEvent.
 */
package app.workspace.profile

import nz.co.dravonia.app.infrastructure.models.Team

private suspend fun teamFlowContinuation(
    receiver: WorkspaceProfileViewModel,
    it: Team
) {
    receiver.sendEvent(WorkspaceLeaveEvent(it))
}

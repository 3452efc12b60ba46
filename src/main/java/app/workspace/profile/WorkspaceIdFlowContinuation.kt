/*
 * Forwards a workspace id to the view model as an OpenInvite event.
 */
package app.workspace.profile

private suspend fun workspaceIdFlowContinuation(
    receiver: WorkspaceProfileViewModel,
    it: String
) {
    receiver.sendEvent(OpenInvite(it))
}

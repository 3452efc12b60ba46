/*
 * Forwards a string to the view model as a ViewDetails event.
 */
package app.workspace.profile

private suspend fun workspaceRemovalContinuation(
    receiver: WorkspaceProfileViewModel,
    it: String
) {
    receiver.sendEvent(ViewDetails(it))
}

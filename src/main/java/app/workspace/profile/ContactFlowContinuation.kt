/*
 * Sends the view model a LoadEvent when the contact is a directory contact, and otherwise a
 * ViewContact event carrying that contact.
 */
package app.workspace.profile

import nz.co.dravonia.app.infrastructure.models.Contact

internal suspend fun contactFlowContinuation(
    isDirectoryContact: Boolean,
    viewModel: WorkspaceProfileViewModel,
    contact: Contact
) {
    if (isDirectoryContact) {
        viewModel.sendEvent(LoadEvent())
    } else {
        viewModel.sendEvent(ViewContact(contact))
    }
}

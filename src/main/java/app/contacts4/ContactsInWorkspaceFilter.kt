/*
 * Returns the team's contacts from the view model's repository that list the given workspace id;
 * contacts with a null workspaces list are excluded.
 */
package app.contacts4

import nz.co.dravonia.app.infrastructure.models.Contact

class ContactsInWorkspaceFilter(
    val teamId: String, val workspaceId: String, val viewModel: CreateChatViewModel) {
    suspend fun invokeSuspend(): List<Contact> {
        return viewModel.contactRepository.getContacts(teamId).filter { contact ->
            val workspaces = contact.workspaces
            workspaces != null && workspaces.any { it.id == workspaceId }
        }
    }
}

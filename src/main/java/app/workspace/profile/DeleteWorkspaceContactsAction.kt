/*
 * Syncs the company's contacts through the concrete contact repository implementation.
 */
package app.workspace.profile

import app.repository2.ContactRepositoryImpl

suspend fun WorkspaceProfileViewModel.deleteWorkspaceContactsAction() {
    (contactRepository as ContactRepositoryImpl).syncCompanyContacts(companyID)
}

/*
 * Syncs company contacts through the contact repository, passing along the given string.
 */
package app.welcome.workspace

import app.repository2.ContactRepositoryImpl

suspend fun lookupCoroutine(scope: WorkspaceDetailsViewModel, other: String) {
    val client = scope.contactRepository
    val binding = (client as ContactRepositoryImpl)
    binding.syncCompanyContacts(other)
}

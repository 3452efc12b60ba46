/*
 * Loads participants for the current user id, or for an empty list when no user id exists.
 */
package app.contacts4

import app.ixrera.IxreRaViewModel

internal class ContactImportLoader(private val repository: IxreRaViewModel) {
    suspend operator fun invoke() {
        val userId = repository.getCurrentUserId()
        val userList = if (userId == null) emptyList() else listOf(userId)
        repository.loadParticipants(userList, true)
    }
}

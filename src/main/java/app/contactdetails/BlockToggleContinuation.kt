/*
 * Blocks or unblocks a contact: it turns loading on, updates the contact through the repository,
 * resyncs the blocked-users list, then turns loading off.
 */
package app.contactdetails

import app.repository.BlockedUsersRepositoryImpl
import app.repository2.ContactRepositoryImpl

internal suspend fun blockToggle(s: ContactDetailsViewState, vm: ConversationViewModel2, block: Boolean) {
    vm.updateBlockStatus(isLoading = true)
    if (block) {
        (vm.contactRepository as ContactRepositoryImpl).fetchAndSaveContact(s.contact.id)
    } else {
        // Unblocking needs blockedByMe to be set; if it is null this throws after loading was
        // turned on.
        val blocked = s.contact.blockedByMe!!
        (vm.contactRepository as ContactRepositoryImpl).refreshBlockedContact(blocked.id, s.contact.id)
    }
    (vm.blockedUsersRepository as BlockedUsersRepositoryImpl).syncBlockedUsers()
    vm.updateBlockStatus(isLoading = false)
}

/*
 * Sets the blocked flag, then asks the contact repository to disconnect this contact by id.
 */
package app.contactdetails

import app.repository2.ContactRepositoryImpl

internal suspend fun contactRefresh(s: ContactDetailsViewState, vm: ConversationViewModel2) {
    vm.setBlocked(block = true)
    (vm.contactRepository as ContactRepositoryImpl).disconnectContact(s.contact.id)
}

/*
 * Sets the blocked flag, then has the contact repository sync this contact's connection by id.
 */
package app.contactdetails

import app.repository2.ContactRepositoryImpl

internal suspend fun contactStart(s: ContactDetailsViewState, vm: ConversationViewModel2) {
    vm.setBlocked(block = true)
    (vm.contactRepository as ContactRepositoryImpl).syncConnection(s.contact.id)
}

/*
 * Accepts the contact's pending connection, setting the blocked flag first; it does nothing when
 * the connection or its id is null.
 */
package app.contactdetails

import app.repository2.ContactRepositoryImpl

internal suspend fun connectionLoad(s: ContactDetailsViewState, vm: ConversationViewModel2) {
    s.contact.connection?.id?.let { connId ->
        vm.setBlocked(block = true)
        (vm.contactRepository as ContactRepositoryImpl).acceptConnection(connId)
    }
}

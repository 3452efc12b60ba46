/*
 * Emits a ContactClicked event on networkEvents for a selected contact.
 */
package app.connections

import nz.co.dravonia.app.infrastructure.models.Contact

internal suspend fun NetworkViewModel.contactAction(contactModel: Contact) {
    networkEvents.emit(ContactClicked(contactModel))
}

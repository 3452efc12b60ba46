/*
 * Converts one paged contact, leaving selection to selectedIds alone, with no extra preselection
 * or selection time.
 */
package app.ixrera

import app.call.ui.SelectableParticipantItem
import nz.co.dravonia.app.infrastructure.models.Contact

internal suspend fun IxreRaViewModel.lookupParticipant(contact: Contact): SelectableParticipantItem =
    buildParticipantItem(contact, isAlreadySelected = false, selectedAt = null)

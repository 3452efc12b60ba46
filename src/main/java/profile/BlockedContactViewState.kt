package profile

import app.consent.state.ViewState
import nz.co.dravonia.app.infrastructure.models.Contact

/**
 * The profile state of a contact who blocked the signed-in user or whom the user blocked
 * (ContactResolver): the profile card is not shown for them, and the contact is not saved locally.
 */
class BlockedContactViewState(val contact: Contact) : ViewState()

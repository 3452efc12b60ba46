package profile

import app.consent.state.ViewState

/**
 * The loaded state of a profile screen, for the user with [contactId] (DispatchingClickListener
 * opens that user's contact details from it; the profile actions run only while it is shown).
 */
open class ProfileViewState(val contactId: String) : ViewState()

package profile

import app.consent.state.ViewState
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Person
import nz.co.dravonia.app.infrastructure.models.Profession
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

/**
 * The profile card of a contact (ContactResolver builds it once the contact is known): who the
 * contact is and where the signed-in user stands with them. The card reads the person's name,
 * photo, profession, identity status and workspaces from it.
 */
class BasicProfileViewState(
    val contact: Contact,
    val connectionState: ConnectionState2,
) : ViewState() {
    val person: Person get() = contact

    val contactId: String get() = contact.id

    /** Path of the contact's photo on the server, or null without one. */
    val photoPath: String? get() = contact.profilePic

    val profession: Profession? get() = contact.profession

    val identityStatus: VerificationStatus? get() = contact.identityVerificationStatus

    val workspaces: List<Workspace> get() = contact.workspaces.orEmpty()
}

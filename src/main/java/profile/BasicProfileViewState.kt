package profile

import app.consent.state.ViewState
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Person
import nz.co.dravonia.app.infrastructure.models.Profession
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.models.toContact

/**
 * The profile card of a contact (ContactResolver builds it once the contact is known): who the
 * contact is and where the signed-in user stands with them. The card reads the person's name,
 * photo, profession, identity status and workspaces from it.
 */
class BasicProfileViewState(
    val contact: Contact,
    val connectionState: ConnectionState2,
    /** True while a connection request or acceptance for this contact is under way. */
    val isLoading: Boolean = false,
    /** Whether the card offers the share row: only the signed-in user's own card does. */
    @JvmField val allowShare: Boolean = false,
    /** The link that shares this profile, once fetched; null until then (the share row spins). */
    @JvmField val shareUrl: String? = null,
) : ViewState() {
    /**
     * The signed-in user's own card: connected to themselves (as resolveConnectionStatus gives for
     * the user), and shareable.
     */
    constructor(userInfo: UserInfo) : this(userInfo.toContact(), ConnectionState2.CONNECTED, allowShare = true)

    val person: Person get() = contact

    val contactId: String get() = contact.id

    /** Path of the contact's photo on the server, or null without one. */
    val photoPath: String? get() = contact.profilePic

    val profession: Profession? get() = contact.profession

    val identityStatus: VerificationStatus? get() = contact.identityVerificationStatus

    val workspaces: List<Workspace> get() = contact.workspaces.orEmpty()

    /** A verified active workspace: the card's fallback badge (workspace verified). */
    @JvmField val showBadge: Boolean = contact.hasVerifiedActiveWorkspace

    /** The identity verification is pending (the card says so instead of "not verified"). */
    @JvmField val showPending: Boolean = contact.identityVerificationStatus == VerificationStatus.PENDING

    /** The name the identity was verified under: the legal full name. */
    @JvmField val identityName: String = contact.legalFullName

    /** The share link is still to be fetched for a shareable card (ContactResolver starts it). */
    val shouldFetch: Boolean get() = allowShare

    /** The fetched share link, or null before it is fetched. */
    val fetchedData: String? get() = shareUrl

    /** This card with the loading flag and the connection status replaced. */
    fun copy(isLoading: Boolean = this.isLoading, connectionStatus: ConnectionState2 = connectionState) =
        BasicProfileViewState(contact, connectionStatus, isLoading, allowShare, shareUrl)
}

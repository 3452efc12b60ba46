/*
 * Holds a parcelable suggested contact, with name fields and flattened verification flags, so it
 * can be passed between Android components. The companion factory builds one from a Contact. It
 * turns nested profession and verification-status data into plain strings and booleans.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

@Parcelize
data class SuggestedContact(
    val userId: String,
    val type: SuggestedType,
    val profilePic: String?,
    override val title: String? = null,
    override val firstName: String,
    override val lastName: String,
    val legalFirstName: String?,
    val profession: String?,
    val identityVerified: Boolean,
    val professionVerified: Boolean,
    val workspaceVerified: Boolean
) : Person, Parcelable {

    companion object {
        /**
         * The type is always RANDOM here. A null profession gives a null profession name and
         * professionVerified false, because null never equals VERIFIED. identityVerified is true
         * only for exactly VERIFIED.
         */
        fun fromContact(contact: Contact): SuggestedContact =
            SuggestedContact(
                userId = contact.id,
                type = SuggestedType.RANDOM,
                profilePic = contact.profilePic,
                title = contact.title,
                firstName = contact.firstName,
                lastName = contact.lastName,
                legalFirstName = contact.legalFirstName,
                profession = contact.profession?.name,
                identityVerified = contact.identityVerificationStatus == VerificationStatus.VERIFIED,
                professionVerified = contact.profession?.verificationStatus == VerificationStatus.VERIFIED,
                workspaceVerified = contact.hasVerifiedActiveWorkspace
            )
    }
}

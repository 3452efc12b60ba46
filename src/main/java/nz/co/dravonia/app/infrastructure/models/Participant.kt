/*
 * Participant holds one user's place in a conversation: who they are, how to reach them, their
 * role, and timestamps for joining, leaving, muting, read position, do-not-disturb and pinning. It
 * also carries network and verification data. badgeType and userVerificationBadge pick a badge
 * with the same priority: a verified first profession, then verified identity, then a verified
 * active workspace. toContact copies a subset of fields into a Contact. Parcelling is written by
 * hand, so writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same
 * order, with each nullable object preceded by a 0 or 1 presence flag.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.ui.profile2.BadgeType
import logging.AppLogger
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.response.BadgeSize
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * isExternal has no default, so every construction must supply it. role and removable are var, so
 * a held instance can change, and with it equals and hashCode.
 */
data class Participant(
    val userId: String,
    override val title: String? = null,
    val first: String? = null,
    val last: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    var role: ParticipantRole? = null,
    val leftOnUtc: Date? = null,
    val joinedOnUtc: Date? = null,
    val profilePic: String? = null,
    val isOnCall: Boolean = false,
    val mutedToUtc: Date? = null,
    val isHidden: Boolean = false,
    val asReadToUtc: Date? = null,
    var removable: Boolean = true,
    val workspaces: List<Workspace>? = null,
    val doNotDisturbToUtc: Date? = null,
    val connection: Connection? = null,
    val blockedByMe: Block? = null,
    val blockedMe: Block? = null,
    val identityVerificationStatus: VerificationStatus? = null,
    val professions: List<Profession>? = null,
    val teamId: String? = null,
    val isExternal: Boolean,
    val pinnedOnUtc: Date? = null
) : Person, Parcelable {

    /**
     * A null first becomes an empty string, so callers through Person never see null.
     */
    override val firstName: String
        get() = first.orEmpty()

    override val lastName: String
        get() = last.orEmpty()

    val hasLeft: Boolean get() = leftOnUtc != null

    /**
     * Only the first entry of professions counts; a null or empty list gives null.
     */
    val profession: Profession?
        get() = professions?.getOrNull(0)

    val badgeType: BadgeType
        get() {
            // The first matching branch wins. For example, a participant with verified identity
            // and a verified active workspace gets Identity. External applies only when none of
            // the three verified checks hold.
            val type = when {
                profession?.verificationStatus == VerificationStatus.VERIFIED -> BadgeType.Professional
                identityVerificationStatus == VerificationStatus.VERIFIED -> BadgeType.Identity
                hasVerifiedActiveWorkspace -> BadgeType.Workspace
                isExternal -> BadgeType.External
                else -> BadgeType.Unknown
            }
            // Logs on every read, because the badge is recomputed each time the getter runs.
            AppLogger.log("badgeType = $type")
            return type
        }

    /**
     * Computed once at construction rather than in a getter, which is consistent because
     * workspaces is val. Inactive workspaces are ignored, so [inactive VERIFIED, active
     * unverified] gives false; null workspaces also gives false.
     */
    val hasVerifiedActiveWorkspace =
        workspaces?.filter { it.isActive }?.any {
            it.verificationStatus == VerificationStatus.VERIFIED
        } ?: false

    /**
     * True if the connection is Accepted, or if this participant shares at least one workspace id
     * with the given list. For example, own ids {a, b} against {b, c} intersect in {b}, giving
     * true. Null own workspaces count as no overlap.
     */
    fun isInMyNetwork(workspaces: List<Workspace>): Boolean {
        val iInvited = connection?.state == ConnectionState.Accepted
        val imInvited = this.workspaces?.map { it.id }?.intersect(workspaces.map { it.id })?.isNotEmpty() == true
        return iInvited || imInvited
    }

    /**
     * Same test as hasLeft, inverted.
     */
    val isActiveInConversation: Boolean
        get() {
            return leftOnUtc == null
        }

    val isAdmin: Boolean
        get() = this.role == ParticipantRole.Administrator

    /**
     * A null title becomes an empty string. Role, joined, left, read and pinned dates,
     * professions, teamId and isExternal are not carried into the Contact.
     */
    fun toContact() = Contact(
        userId,
        title.orEmpty(),
        firstName,
        lastName,
        email = email,
        phoneNumber = phoneNumber,
        profilePic = profilePic,
        isOnCall = isOnCall,
        mutedToUtc = mutedToUtc,
        workspaces = workspaces,
        doNotDisturbToUtc = doNotDisturbToUtc,
        connection = connection,
        blockedByMe = blockedByMe,
        blockedMe = blockedMe,
        identityVerificationStatus = identityVerificationStatus
    )

    /**
     * Same priority as badgeType but with no External case: external and unknown participants both
     * fall through to the unverified drawable, in the requested size.
     */
    @DrawableRes
    fun userVerificationBadge(size: BadgeSize): Int =
        when {
            profession?.verificationStatus == VerificationStatus.VERIFIED ->
                when (size) {
                    BadgeSize.SMALL -> R.drawable.ic_professional_color_small
                    BadgeSize.MEDIUM -> R.drawable.ic_professional_color
                    BadgeSize.LARGE -> R.drawable.ic_professional_color_large
                }
            identityVerificationStatus == VerificationStatus.VERIFIED ->
                when (size) {
                    BadgeSize.SMALL -> R.drawable.ic_identity_color_small
                    BadgeSize.MEDIUM -> R.drawable.ic_identity_color
                    BadgeSize.LARGE -> R.drawable.ic_identity_color_large
                }
            hasVerifiedActiveWorkspace ->
                when (size) {
                    BadgeSize.SMALL -> R.drawable.ic_workspace_color_small
                    BadgeSize.MEDIUM -> R.drawable.ic_workspace_color
                    BadgeSize.LARGE -> R.drawable.ic_workspace_color_large
                }
            else ->
                when (size) {
                    BadgeSize.SMALL -> R.drawable.ic_unverified_color_small
                    BadgeSize.MEDIUM -> R.drawable.ic_unverified_color
                    BadgeSize.LARGE -> R.drawable.ic_unverified_color_large
                }
        }

    /**
     * Each read here must mirror the matching write in writeToParcel. One step out of order shifts
     * every later field, and the following reads then misinterpret the data.
     */
    companion object CREATOR : Parcelable.Creator<Participant> {
        /**
         * userId is asserted non-null, because writeToParcel always writes it from a non-null
         * property.
         */
        override fun createFromParcel(source: Parcel) = Participant(
            userId = source.readString()!!,
            title = source.readString(),
            first = source.readString(),
            last = source.readString(),
            email = source.readString(),
            phoneNumber = source.readString(),
            role = if (source.readInt() == 0) null else ParticipantRole.valueOf(source.readString()!!),
            leftOnUtc = source.readSerializable() as Date?,
            joinedOnUtc = source.readSerializable() as Date?,
            profilePic = source.readString(),
            isOnCall = source.readInt() != 0,
            mutedToUtc = source.readSerializable() as Date?,
            isHidden = source.readInt() != 0,
            asReadToUtc = source.readSerializable() as Date?,
            removable = source.readInt() != 0,
            workspaces =
            if (source.readInt() == 0) {
                null
            } else {
                // After the presence flag comes the element count, then that many Workspace
                // records read back to back.
                val s = source.readInt()
                val list = ArrayList<Workspace>(s)
                repeat(s) { _ ->
                    list.add(Workspace.CREATOR.createFromParcel(source))
                }
                list
            },
            doNotDisturbToUtc = source.readSerializable() as Date?,
            connection = if (source.readInt() == 0) null else Connection.CREATOR.createFromParcel(source),
            blockedByMe = if (source.readInt() == 0) null else parcelableCreator<Block>().createFromParcel(source),
            blockedMe = if (source.readInt() == 0) null else parcelableCreator<Block>().createFromParcel(source),
            identityVerificationStatus = if (source.readInt() == 0) null else VerificationStatus.CREATOR.createFromParcel(source),
            professions =
            if (source.readInt() == 0) {
                null
            } else {
                // Mirrors the workspaces layout: flag, count, then each Profession, read through
                // the Parcelize-generated creator.
                val s = source.readInt()
                val list = ArrayList<Profession>(s)
                repeat(s) { _ ->
                    list.add(parcelableCreator<Profession>().createFromParcel(source))
                }
                list
            },
            teamId = source.readString(),
            isExternal = source.readInt() != 0,
            pinnedOnUtc = source.readSerializable() as Date?
        )

        /**
         * Required by Parcelable.Creator so Android can build typed arrays of this class.
         */
        override fun newArray(size: Int) = arrayOfNulls<Participant>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(title)
        dest.writeString(first)
        dest.writeString(last)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        // role is stored as its enum constant name and restored with valueOf. The flag lets a null
        // role round-trip.
        if (role == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(role!!.name)
        }
        // writeSerializable accepts null itself, so the Date fields need no presence flag.
        dest.writeSerializable(leftOnUtc)
        dest.writeSerializable(joinedOnUtc)
        dest.writeString(profilePic)
        dest.writeInt(if (isOnCall) 1 else 0)
        dest.writeSerializable(mutedToUtc)
        dest.writeInt(if (isHidden) 1 else 0)
        dest.writeSerializable(asReadToUtc)
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        dest.writeInt(if (removable) 1 else 0)
        // workspaces is val, so after the null check Kotlin smart-casts it here without !!.
        if (workspaces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(workspaces.size)
            workspaces.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeSerializable(doNotDisturbToUtc)
        if (connection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            connection.writeToParcel(dest, flags)
        }
        if (blockedByMe == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            blockedByMe.writeToParcel(dest, flags)
        }
        if (blockedMe == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            blockedMe.writeToParcel(dest, flags)
        }
        // VerificationStatus writes its own payload, which is read back through
        // VerificationStatus.CREATOR.
        if (identityVerificationStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            identityVerificationStatus.writeToParcel(dest, flags)
        }
        if (professions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(professions.size)
            professions.forEach { it.writeToParcel(dest, flags) }
        }
        // These last three fields must stay last here and in createFromParcel. Any new field must
        // be added at the same position in both methods.
        dest.writeString(teamId)
        dest.writeInt(if (isExternal) 1 else 0)
        dest.writeSerializable(pinnedOnUtc)
    }
}

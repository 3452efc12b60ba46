/*
 * Contact models a person the app shows: names, contact details, workspaces, connection, block
 * records and verification data. The verification flags are computed once when the object is
 * built, and userVerificationBadge uses them to pick a drawable. All name text is delegated to
 * PersonNameFormatter. Contacts travel between Android components as Parcels, so writeToParcel and
 * the Parcel constructor must keep the same field order and the same 0/1 presence ints. equals,
 * hashCode and toString are written by hand over every constructor property, and compareTo sorts
 * contacts who are on a call first.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.data.BlockState
import java.util.Date
import java.util.Locale
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.response.BadgeSize
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import kotlinx.parcelize.parcelableCreator

/**
 * mutedToUtc and doNotDisturbToUtc are var and take part in equals and hashCode, so changing
 * either while the contact sits in a hashed collection leaves it filed under its old hash.
 */
data class Contact(
    val id: String,
    override val title: String? = null,
    override val firstName: String = "",
    override val lastName: String = "",
    val legalFirstName: String? = null,
    val email: String? = "",
    val phoneNumber: String? = "",
    val profilePic: String? = "",
    val isOnCall: Boolean = false,
    var mutedToUtc: Date? = null,
    val workspaces: List<Workspace>? = null,
    var doNotDisturbToUtc: Date? = null,
    val connection: Connection? = null,
    val blockedByMe: Block? = null,
    val blockedMe: Block? = null,
    val identityVerificationStatus: VerificationStatus? = null,
    val professions: List<Profession>? = null
) : Parcelable, Person, Comparable<Contact> {

    /**
     * These flags are initialised once at construction from the constructor values, not recomputed
     * on each read.
     */
    val isIdentityVerified = identityVerificationStatus == VerificationStatus.VERIFIED
    /**
     * A null workspace list gives false, and so does a list whose workspaces are all inactive or
     * unverified.
     */
    val isWorkspaceVerified = workspaces?.any { workspace -> workspace.isActive && workspace.isVerified } ?: false
    val isProfessionVerified = professions?.any { it.verificationStatus == VerificationStatus.VERIFIED } ?: false

    /**
     * This is recomputed on every access; it is null when workspaces is null and empty when no
     * workspace is active.
     */
    val activeWorkspaces: List<Workspace>?
        get() =  workspaces?.filter { it.isActive }

    /**
     * Only active workspaces count here: one verified but inactive workspace leaves this false.
     */
    val hasVerifiedActiveWorkspace =
        activeWorkspaces?.any { it.verificationStatus == VerificationStatus.VERIFIED } ?: false

    /**
     * A missing Block record counts as not blocked.
     */
    fun blockedByMe(): Boolean {
        return blockedByMe?.isBlocked ?: false
    }

    fun blockedMe(): Boolean {
        return blockedMe?.isBlocked ?: false
    }

    /**
     * A contact with no connection record is treated as Disconnected.
     */
    fun connectionState(): ConnectionState = connection?.state ?: ConnectionState.Disconnected

    /* Full legal name, using the legal first name when it is set. */
    val legalFullName: String
        get() = PersonNameFormatter.composeName(
            this,
            true,
            null,
            legalFirstName ?: firstName,
            lastName
        )

    /* The primary profession for a user. */
    val profession: Profession?
    get() =  professions?.getOrNull(0)

    /**
     * Each name member below passes this contact to PersonNameFormatter, so the formatting rules
     * for titles, initials and ordering all live there.
     */
    override fun createFullName(includeTitle: Boolean): String {
        return PersonNameFormatter.formatName(this, includeTitle)
    }

    override val fullName: String
        get() = PersonNameFormatter.formatFullNameWithTitle(this)

    override val firstAndLastName: String
        get() = PersonNameFormatter.formatFullName(this)

    override val initials: String
        get() = PersonNameFormatter.initials(this)

    /**
     * The value comes from PersonNameFormatter.fullNameBucket, so its range is set there.
     */
    override val colorIndex: Int
        get() = PersonNameFormatter.fullNameBucket(this)

    /**
     * The override arguments are passed through unchanged, with this contact as the base.
     */
    override fun createName(includeTitle: Boolean,
                            titleOverride: String?,
                            firstNameOverride: String?,
                            lastNameOverride: String?): String =
        PersonNameFormatter.composeName(
            this,
            includeTitle,
            titleOverride,
            firstNameOverride,
            lastNameOverride
        )

    /**
     * Inside this method, workspaces means the parameter, not the property, because the parameter
     * shadows it. Example: active ids {a, b} and a parameter list with ids [b, c] intersect to
     * {b}, so the result is true. The result is also true for an Accepted connection, even when no
     * workspaces are shared.
     */
    fun isInMyNetwork(workspaces: List<Workspace>): Boolean {
        return connection?.state == ConnectionState.Accepted ||
                activeWorkspaces?.map { workspace -> workspace.id }?.intersect(workspaces.map { workspace -> workspace.id }.toSet())?.isNotEmpty() ?: false
    }

    /**
     * The mutual case must be tested first; otherwise a two-way block would be reported as
     * BlockedByMe.
     */
    fun localBlockState() : BlockState =
        when {
            blockedMe() && blockedByMe() -> BlockState.BlockedBoth
            blockedByMe() -> BlockState.BlockedByMe
            blockedMe() -> BlockState.BlockedMe
            else -> BlockState.NoBlock
        }

    /**
     * legalFirstName, isOnCall and doNotDisturbToUtc are not carried over, and isExternal is always
     * false.
     */
    fun toParticipant(role: ParticipantRole? = null) : Participant {
        return Participant(id, title, firstName, lastName, email, phoneNumber, role, profilePic = profilePic, isExternal = false, mutedToUtc = mutedToUtc,
            blockedByMe = blockedByMe, blockedMe = blockedMe, connection = connection, workspaces = workspaces,
            identityVerificationStatus = identityVerificationStatus, professions = professions)
    }

    /**
     * This reads fields in exactly the order writeToParcel writes them. The !! on id, firstName
     * and lastName matches their non-null types. For each nullable object the first int is a
     * presence flag, and for lists a size int follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Workspace.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else Connection.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Block>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Block>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VerificationStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Profession>().createFromParcel(parcel) }
    )

    /**
     * Only constructor properties are printed; derived values such as the verification flags are
     * left out.
     */
    override fun toString(): String {
        return "Contact(" +
                "id=$id, " +
                "title=$title, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "legalFirstName=$legalFirstName, " +
                "email=$email, " +
                "phoneNumber=$phoneNumber, " +
                "profilePic=$profilePic, " +
                "isOnCall=$isOnCall, " +
                "mutedToUtc=$mutedToUtc, " +
                "workspaces=$workspaces, " +
                "doNotDisturbToUtc=$doNotDisturbToUtc, " +
                "connection=$connection, " +
                "blockedByMe=$blockedByMe, " +
                "blockedMe=$blockedMe, " +
                "identityVerificationStatus=$identityVerificationStatus, " +
                "professions=$professions" +
            ")"
    }

    /**
     * Priority runs profession, then identity, then workspace, then unverified. Only the first
     * profession is checked. A contact whose first profession is unverified and second is
     * verified, but whose identity is verified, gets the identity badge.
     */
    @DrawableRes
    fun userVerificationBadge(size: BadgeSize): Int =
         when {
            profession?.verificationStatus == VerificationStatus.VERIFIED ->
                when (size) {
                    BadgeSize.SMALL -> R.drawable.ic_user_professionverified_10
                    BadgeSize.MEDIUM -> R.drawable.ic_user_professionverified_15
                    BadgeSize.LARGE -> R.drawable.ic_user_professionverified_20
                }
            identityVerificationStatus == VerificationStatus.VERIFIED ->
                when (size) {
                    BadgeSize.SMALL -> R.drawable.ic_user_identityverified_10
                    BadgeSize.MEDIUM -> R.drawable.ic_user_identityverified_15
                    BadgeSize.LARGE -> R.drawable.ic_user_identityverified_20
                }
            // This uses hasVerifiedActiveWorkspace (active and VERIFIED status), not
            // isWorkspaceVerified.
            hasVerifiedActiveWorkspace ->
                when (size) {
                    BadgeSize.SMALL -> R.drawable.ic_user_workspaceverified_10
                    BadgeSize.MEDIUM -> R.drawable.ic_user_workspaceverified_15
                    BadgeSize.LARGE -> R.drawable.ic_user_workspaceverified_20
                }
             else ->
                when (size) {
                    BadgeSize.SMALL -> R.drawable.ic_user_unverified_10
                    BadgeSize.MEDIUM -> R.drawable.ic_user_unverified_15
                    BadgeSize.LARGE -> R.drawable.ic_user_unverified_20
                }
        }

    // Contacts on a call come first, then by first name
    override fun compareTo(other: Contact): Int {
        // compareBy orders false before true, so !isOnCall puts on-call contacts first. Example:
        // an on-call "zoe" sorts before "adam", who is not on a call. Contacts with the same call
        // flag and first names that differ only by case compare as 0, even when their other fields
        // differ.
        return compareBy<Contact>({ !it.isOnCall }, {
            it.firstName.lowercase(Locale.getDefault()) }).compare(this, other
        )
    }

    /**
     * This combines the same fields, in the same order, that equals compares, with null treated as
     * 0, so equal contacts always hash equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (legalFirstName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (profilePic?.hashCode() ?: 0)
        result = 31 * result + isOnCall.hashCode()
        result = 31 * result + (mutedToUtc?.hashCode() ?: 0)
        result = 31 * result + (workspaces?.hashCode() ?: 0)
        result = 31 * result + (doNotDisturbToUtc?.hashCode() ?: 0)
        result = 31 * result + (connection?.hashCode() ?: 0)
        result = 31 * result + (blockedByMe?.hashCode() ?: 0)
        result = 31 * result + (blockedMe?.hashCode() ?: 0)
        result = 31 * result + (identityVerificationStatus?.hashCode() ?: 0)
        result = 31 * result + (professions?.hashCode() ?: 0)
        return result
    }

    /**
     * Identity and type are checked first. After that each constructor property is compared, and
     * the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Contact -> return false
            id != other.id -> return false
            title != other.title -> return false
            firstName != other.firstName -> return false
            lastName != other.lastName -> return false
            legalFirstName != other.legalFirstName -> return false
            email != other.email -> return false
            phoneNumber != other.phoneNumber -> return false
            profilePic != other.profilePic -> return false
            isOnCall != other.isOnCall -> return false
            mutedToUtc != other.mutedToUtc -> return false
            workspaces != other.workspaces -> return false
            doNotDisturbToUtc != other.doNotDisturbToUtc -> return false
            connection != other.connection -> return false
            blockedByMe != other.blockedByMe -> return false
            blockedMe != other.blockedMe -> return false
            identityVerificationStatus != other.identityVerificationStatus -> return false
            professions != other.professions -> return false
        }
        return true
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is a contract with the Parcel constructor: reordering, adding or
     * removing a write without the matching read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(legalFirstName)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(profilePic)
        parcel.writeInt(if (isOnCall) 1 else 0)
        // writeSerializable handles a null Date, which the constructor reads back as null.
        parcel.writeSerializable(mutedToUtc)
        // A 0 marks a null list. Otherwise 1 is written, then the size, then each item, which is
        // what List(size) in the constructor expects.
        if (workspaces == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workspaces.size)
            for (workspace in workspaces) {
                workspace.writeToParcel(parcel, flags)
            }
        }
        parcel.writeSerializable(doNotDisturbToUtc)

        // Each nullable object gets a 1/0 presence int before its own data, mirroring the
        // readInt() == 0 checks in the constructor.
        if (connection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            connection.writeToParcel(parcel, flags)
        }

        if (blockedByMe == null) {
            parcel.writeInt(0)
        } else  {
            parcel.writeInt(1)
            blockedByMe.writeToParcel(parcel, flags)
        }

        if (blockedMe == null) {
            parcel.writeInt(0)
        } else  {
            parcel.writeInt(1)
            blockedMe.writeToParcel(parcel, flags)
        }

        if (identityVerificationStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            identityVerificationStatus.writeToParcel(parcel, flags)
}
        // Professions use the same flag, size and items layout as workspaces.
        if (professions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(professions.size)
            for (profession in professions) {
                profession.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }

        /**
         * The array starts filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}

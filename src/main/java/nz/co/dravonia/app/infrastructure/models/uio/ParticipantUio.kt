/*
 * Holds one person's display data for a list of participants, and derives UI values from it: a
 * badge drawable, a full name, initials, and active and admin flags. Equality and hashing use only
 * the user ID, and ordering uses the first name. It is Parcelable so that lists can be passed
 * through an Intent. The writer and the private Parcel constructor must handle fields in the same
 * order, and each nullable non-string field is preceded by a 0/1 presence int.
 */
package nz.co.dravonia.app.infrastructure.models.uio

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ParticipantRole
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

data class ParticipantUio(
    val userId: String,
    val firstName: String,
    val lastName: String,
    var role: ParticipantRole? = null,
    var leftOnUtc: Date? = null,
    val profilePicture: String? = null,
    var isOnCall: Boolean = false,
    var removable: Boolean = true,
    var jobs: ArrayList<String> = arrayListOf(),
    val identityVerificationStatus: VerificationStatus? = null,
    val hasAVerifiedWorkspace: Boolean? = null,
    val professionName: String? = null,
    val professionVerificationStatus: VerificationStatus? = null,
    val isExternal: Boolean
) : Parcelable, Comparable<ParticipantUio> {

    val badgeResource: Int
        get() {
            // Badge precedence runs from profession verification, to identity verification, to a
            // verified workspace, then the default icon. For example, identity VERIFIED with a
            // verified workspace yields the identity badge.
            return if (professionVerificationStatus == VerificationStatus.VERIFIED) R.drawable.ic_badge_profession_verified
            else if (identityVerificationStatus == VerificationStatus.VERIFIED) R.drawable.ic_badge_identity_verified
            else if (hasAVerifiedWorkspace == true) R.drawable.ic_badge_verified_workspace
            else R.drawable.ic_group_member
        }

    val firstAndLastName: String
        get() {
            val sb = StringBuilder()
            if (firstName.isNotEmpty()) {
                if (sb.isNotEmpty()) {
                    sb.append(" ")
                }
                sb.append(firstName)
            }
            // The space is added only when a first name was already written. So an empty first
            // name with last name "B" gives "B", with no leading space.
            if (lastName.isNotEmpty()) {
                if (sb.isNotEmpty()) {
                    sb.append(" ")
                }
                sb.append(lastName)
            }
            return sb.toString()
        }

    val initials: String
        get() {
            val sb = StringBuilder()
            // Takes the uppercased first character of each non-empty name, so "ana" and "lee" give
            // "AL", and two empty names give "".
            if (firstName.isNotEmpty()) {
                sb.append(firstName[0].uppercaseChar())
            }

            if (lastName.isNotEmpty()) {
                sb.append(lastName[0].uppercaseChar())
            }

            return sb.toString()
        }

    /**
     * Any leftOnUtc value, even a future date, marks the participant as inactive.
     */
    val isActive: Boolean
        get() = leftOnUtc == null

    val isAdmin: Boolean
        get() = role == ParticipantRole.Administrator

    /**
     * Only userId is compared, so two instances that differ in role or name are still equal.
     * hashCode matches this, so hash-based collections keep one entry per user.
     */
    override fun equals(other: Any?): Boolean {
        return other is ParticipantUio && other.userId == userId
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    /**
     * Ordering depends only on the first name, case-insensitively under the default locale.
     * Different users with the same first name therefore compare as 0.
     */
    override fun compareTo(other: ParticipantUio): Int {
        return firstName.lowercase(Locale.getDefault()).compareTo(other.firstName.lowercase(Locale.getDefault()))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Role is written by enum name. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(firstName)
        out.writeString(lastName)
        out.run {
            role?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
        }
        out.writeSerializable(leftOnUtc)
        out.writeString(profilePicture)
        out.writeInt(if (isOnCall) 1 else 0)
        out.writeInt(if (removable) 1 else 0)
        out.writeStringList(jobs)
        out.run {
            identityVerificationStatus?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
        // A nullable Boolean takes two ints, presence then value, which keeps null, false and true
        // distinct.
        out.run {
            hasAVerifiedWorkspace?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
        out.writeString(professionName)
        out.run {
            professionVerificationStatus?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
        out.writeInt(if (isExternal) 1 else 0)
    }

    companion object {

        const val EXTRA_PARTICIPANTS = "extra.participants"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParticipantUio> {
            override fun createFromParcel(inParcel: Parcel) = ParticipantUio(inParcel)

            override fun newArray(size: Int) = arrayOfNulls<ParticipantUio>(size)
        }

        /**
         * Creates a new Intent when none is passed. Otherwise it adds the list to the given one
         * under EXTRA_PARTICIPANTS.
         */
        fun putExtraInIntent(
            list: ArrayList<ParticipantUio>,
            intent: Intent? = null
        ): Intent = (intent ?: Intent()).apply {
            putExtra(EXTRA_PARTICIPANTS, list)
        }
    }

    /**
     * The reads mirror writeToParcel in order. The !! calls require a non-null user ID, both names
     * and the jobs list, and valueOf throws if the stored role name is not a constant.
     */
    private constructor(inParcel: Parcel) : this(
        inParcel.readString()!!,
        inParcel.readString()!!,
        inParcel.readString()!!,
        if (inParcel.readInt() == 0) null else ParticipantRole.valueOf(inParcel.readString()!!),
        inParcel.readSerializable() as Date?,
        inParcel.readString(),
        inParcel.readInt() != 0,
        inParcel.readInt() != 0,
        inParcel.createStringArrayList()!!,
        if (inParcel.readInt() == 0) null else VerificationStatus.CREATOR.createFromParcel(
            inParcel
        ),
        if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
        inParcel.readString(),
        if (inParcel.readInt() == 0) null else VerificationStatus.CREATOR.createFromParcel(
            inParcel
        ),
        inParcel.readInt() != 0,
    )
}

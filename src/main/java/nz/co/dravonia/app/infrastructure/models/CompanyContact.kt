/*
 * Pairs a person's contact details with one company workspace's name, id, department and position,
 * and converts to and from the plain Contact model. fromContact copies the chosen workspace's
 * fields plus every contact field, and toContact drops the company fields again. Parcelling is
 * hand-written: writeToParcel and Creator.createFromParcel must use the same field order and the
 * same 0/1 presence flags. Any field that is added, removed or reordered has to change in both
 * places, or every later field is read from the wrong bytes.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * workspaces and doNotDisturbToUtc are var, so they can change after construction. Because this is
 * a data class, equals and hashCode use their values at the time of the call.
 */
data class CompanyContact
(
    val companyName: String,
    val companyId: String,
    val department: String?,
    val departmentId: String?,
    val position: String?,
    val isTrimmed: Boolean,

    val id: String,
    override val title: String? = null,
    override val firstName: String = "",
    override val lastName: String = "",
    val legalFirstName: String? = null,
    val email: String? = "",
    val phoneNumber: String? = "",
    val profilePic: String? = "",
    val isOnCall: Boolean = false,
    var workspaces: List<Workspace>? = null,
    var doNotDisturbToUtc: Date? = null,
    val connection: Connection? = null,
    val blockedByMe: Block? = null,
    val blockedMe: Block? = null,
    val identityVerificationStatus: VerificationStatus? = null,
    val professions: List<Profession>? = null,
): Person, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyContact> = Creator()

        /**
         * The workspace defaults to the contact's first one, and without a workspace the result is
         * null. If workspaces is null, the result is null. If it is an empty, non-null list,
         * the result is also null.
         */
        fun fromContact(contact: Contact, workspace: Workspace? = contact.workspaces?.firstOrNull()): CompanyContact? {
            return workspace?.let {
                // isTrimmed is always false here. workspaces keeps the contact's whole list, not
                // only the one workspace the company fields came from.
                CompanyContact(
                    companyName = it.name,
                    companyId = it.id,
                    departmentId = it.departmentId,
                    department = it.departmentName,
                    position = it.position,
                    isTrimmed = false,
                    id = contact.id,
                    title = contact.title,
                    firstName = contact.firstName,
                    lastName = contact.lastName,
                    legalFirstName = contact.legalFirstName,
                    email = contact.email,
                    phoneNumber = contact.phoneNumber,
                    profilePic = contact.profilePic,
                    isOnCall = contact.isOnCall,
                    workspaces = contact.workspaces,
                    doNotDisturbToUtc = contact.doNotDisturbToUtc,
                    connection = contact.connection,
                    blockedByMe = contact.blockedByMe,
                    blockedMe = contact.blockedMe,
                    identityVerificationStatus = contact.identityVerificationStatus,
                    professions = contact.professions,
                )
            }
        }
    }

    // Company name, id, department, position and isTrimmed are not carried over. The tenth Contact
    // argument is always null, so fromContact followed by toContact loses whatever the contact
    // held in that position.
    fun toContact() = Contact(id, title, firstName, lastName, legalFirstName,
        email, phoneNumber, profilePic, isOnCall, null, workspaces,
        doNotDisturbToUtc, connection, blockedByMe,
        blockedMe, identityVerificationStatus, professions)

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings are written in constructor order. writeString accepts null, and readString gives
        // that null back for the nullable fields.
        out.writeString(companyName)
        out.writeString(companyId)
        out.writeString(department)
        out.writeString(departmentId)
        out.writeString(position)
        // Booleans go in as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (isTrimmed) 1 else 0)
        out.writeString(id)
        out.writeString(title)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(legalFirstName)
        out.writeString(email)
        out.writeString(phoneNumber)
        out.writeString(profilePic)
        out.writeInt(if (isOnCall) 1 else 0)
        // A nullable list is written as flag 0 for null. Otherwise it is flag 1, then the size,
        // then each element. This keeps null and empty apart: an empty list is written as 1, 0,
        // and two workspaces as 1, 2 followed by both workspaces' data.
        if(workspaces == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(workspaces?.size ?: 0)
            workspaces?.forEach { t -> t.writeToParcel(out, flags) }
        }
        // writeSerializable handles null by itself, so the date needs no presence flag.
        out.writeSerializable(doNotDisturbToUtc)
        // Each nullable object is preceded by a 0/1 flag, and its own parcel data follows only
        // when the flag is 1.
        if (connection == null) out.writeInt(0)
        else { out.writeInt(1); connection.writeToParcel(out, flags) }
        if (blockedByMe == null) out.writeInt(0)
        else { out.writeInt(1); blockedByMe.writeToParcel(out, flags) }
        if (blockedMe == null) out.writeInt(0)
        else { out.writeInt(1); blockedMe.writeToParcel(out, flags) }
        if (identityVerificationStatus == null) out.writeInt(0)
        else { out.writeInt(1); identityVerificationStatus.writeToParcel(out, flags) }
        if (professions == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(professions.size)
            professions.forEach { t -> t.writeToParcel(out, flags) }
        }
    }

    // Reads the fields in the same order as writeToParcel writes them.
    class Creator : Parcelable.Creator<CompanyContact> {
        /**
         * The `!!` reads throw if a null string sits where companyName, companyId, id, firstName
         * or lastName is expected. That happens when the parcel was not written by the matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CompanyContact {
            return CompanyContact(
                companyName = parcel.readString()!!,
                companyId = parcel.readString()!!,
                department = parcel.readString(),
                departmentId = parcel.readString(),
                position = parcel.readString(),
                isTrimmed = parcel.readInt() != 0,
                id = parcel.readString()!!,
                title = parcel.readString(),
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                legalFirstName = parcel.readString(),
                email = parcel.readString(),
                phoneNumber = parcel.readString(),
                profilePic = parcel.readString(),
                isOnCall = parcel.readInt() != 0,
                workspaces = if (parcel.readInt() == 0) null
                    else {
                        // The size is read only after a flag of 1. The loop then reads exactly
                        // that many Workspace records, using Workspace.CREATOR.
                        val size = parcel.readInt()
                        ArrayList<Workspace>(size).also { list ->
                            var i = 0
                            while (i != size) {
                                list.add(Workspace.CREATOR.createFromParcel(parcel))
                                i++
                            }
                        }
                    },
                doNotDisturbToUtc = parcel.readSerializable() as Date?,
                connection = if (parcel.readInt() == 0) null else Connection.CREATOR.createFromParcel(parcel),
                blockedByMe = if (parcel.readInt() == 0) null else parcelableCreator<Block>().createFromParcel(parcel),
                blockedMe = if (parcel.readInt() == 0) null else parcelableCreator<Block>().createFromParcel(parcel),
                identityVerificationStatus = if (parcel.readInt() == 0) null else VerificationStatus.CREATOR.createFromParcel(parcel),
                professions = if (parcel.readInt() == 0) null
                    else {
                        // Professions use the same flag, size and elements layout as workspaces.
                        // Each element is read through the creator that parcelableCreator returns
                        // for Profession.
                        val size = parcel.readInt()
                        ArrayList<Profession>(size).also { list ->
                            var i = 0
                            while (i != size) {
                                list.add(parcelableCreator<Profession>().createFromParcel(parcel))
                                i++
                            }
                        }
                    },
            )
        }

        /**
         * The framework calls this when it needs an array of this type, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<CompanyContact?> {
            return arrayOfNulls(size)
        }
    }
}

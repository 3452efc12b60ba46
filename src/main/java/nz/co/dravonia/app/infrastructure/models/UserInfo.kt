/*
 * Holds a user's profile and copies it across Android parcels by hand. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order. Each nullable object is
 * preceded by an int flag (0 for absent, 1 for present). Lists are written as the flag, then the
 * size, then each element. The other members derive values from the constructor data, such as the
 * first profession or whether any workspace allows external conversations.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class UserInfo(
    val userId: String,
    override val title: String? = "",
    override var firstName: String = "",
    val legalFirstName: String = "",
    override var lastName: String = "",
    val email: String? = "",
    var phoneNumber: String? = "",
    val identityVerificationStatus: VerificationStatus? = null,
    val professions: List<Profession>? = null,
    val isPhoneNumberConfirmed: Boolean = false,
    val picture: String? = null,
    val beenLoggedIn: String? = "",
    var isOnCall: Boolean = false,
    var doNotDisturbToUtc: Date? = null,
    val countryCode: String? = null,
    var features: Feature?,
    var workspaces: List<Workspace>? = null,
    val invitation: Conversation.Invitation? = null,
    val isWorkspaceNotificationEnabled: Boolean = false,
    val isMentionNotificationEnabled: Boolean = true
) : Person, Parcelable {

    // Evaluated once from the workspaces passed to the constructor.
    val hasVerifiedActiveWorkspace: Boolean =
        workspaces?.any { it.isActive && it.verificationStatus == VerificationStatus.VERIFIED } ?: false

    /**
     * Null both when professions is null and when it is empty, because getOrNull(0) does not
     * throw.
     */
    val profession: Profession?
        get() = professions?.getOrNull(0)

    /**
     * Uses legalFirstName rather than the editable firstName, together with lastName.
     */
    val legalFullName: String
        get() = createName(true, null, legalFirstName, lastName)

    /**
     * Parcels its four flags as ints, writing 1 for true and 0 for false.
     */
    data class Feature(val cylaTo: Boolean, val photoExport: Boolean, val onCall: Boolean, val voip: Boolean = true) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // This write order must match the read order in the private constructor below.
            // Swapping two lines would silently exchange flags rather than fail.
            parcel.writeInt(if (cylaTo) 1 else 0)
            parcel.writeInt(if (photoExport) 1 else 0)
            parcel.writeInt(if (onCall) 1 else 0)
            parcel.writeInt(if (voip) 1 else 0)
        }

        // Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
        // unparceling Feature.
        companion object CREATOR : Parcelable.Creator<Feature> {
            override fun createFromParcel(parcel: Parcel): Feature {
                return Feature(parcel)
            }

            override fun newArray(size: Int): Array<Feature?> {
                return arrayOfNulls(size)
            }
        }

        // Any nonzero int reads back as true.
        private constructor(parcel: Parcel) : this(
            cylaTo = parcel.readInt() != 0,
            photoExport = parcel.readInt() != 0,
            onCall = parcel.readInt() != 0,
            voip = parcel.readInt() != 0
        )
    }

    /**
     * True only if some workspace's claim string parses as true. Kotlin's toBoolean ignores case,
     * so "TRUE" counts but "1" or "yes" does not. A missing claim, null workspaces or an empty
     * list gives false.
     */
    fun isAllowExternalConversations(): Boolean {
        return workspaces?.any { ws -> ws.claims["workspaceAllowExternalConversations"]?.let { it.toBoolean() } ?: false } ?: false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every later read depends on this exact sequence. Adding, removing or reordering a field here
     * without the same change in the private constructor shifts all following values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(title)
        out.writeString(firstName)
        out.writeString(legalFirstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(phoneNumber)

        // The presence flag lets the reader decide whether to call VerificationStatus.CREATOR or
        // return null.
        if (identityVerificationStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            identityVerificationStatus.writeToParcel(out, flags)
        }

        // For example, two professions are written as 1, 2, then each profession's own data. A
        // null list is written as a single 0.
        if (professions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(professions.size)
            professions.forEach { it.writeToParcel(out, flags) }
        }
        out.writeInt(if (isPhoneNumberConfirmed) 1 else 0)
        out.writeString(picture)
        out.writeString(beenLoggedIn)
        out.writeInt(if (isOnCall) 1 else 0)
        // The Date goes through Java serialization, which also accepts null, so no presence flag
        // is needed here.
        out.writeSerializable(doNotDisturbToUtc)
        out.writeString(countryCode)

        if (features == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is required because features is a var, and Kotlin will not smart-cast a
            // mutable property after the null check.
            features!!.writeToParcel(out, flags)
        }

        if (workspaces == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(workspaces!!.size)
            workspaces!!.forEach { it.writeToParcel(out, flags) }
        }

        if (invitation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            invitation.writeToParcel(out, flags)
        }

        out.writeInt(if (isWorkspaceNotificationEnabled) 1 else 0)
        out.writeInt(if (isMentionNotificationEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * A flag of 0 returns null, while a flag of 1 with size 0 returns an empty list, so null
         * and empty stay distinct after a round trip.
         */
        private fun readParcelProfessions(parcel: Parcel): List<Profession>? {
            if (parcel.readInt() == 0) return null
            val professionSize = parcel.readInt()
            val professionList = ArrayList<Profession>(professionSize)
            for (i in 0 until professionSize)
                professionList.add(parcelableCreator<Profession>().createFromParcel(parcel))
            return professionList
        }

        /**
         * Mirrors readParcelProfessions but reads each element through Workspace.CREATOR directly.
         */
        private fun readParcelableWorkspace(parcel: Parcel): List<Workspace>? {
            if (parcel.readInt() == 0) return null
            val workspaceSize = parcel.readInt()
            val workspaceList = ArrayList<Workspace>(workspaceSize)
            for (i in 0 until workspaceSize)
                workspaceList.add(Workspace.CREATOR.createFromParcel(parcel))
            return workspaceList
        }
    }

    /**
     * The !! on userId, firstName, legalFirstName and lastName holds because those properties have
     * non-null types, so the strings written for them are never null.
     */
    private constructor(parcel: Parcel) : this(
        userId = parcel.readString()!!,
        title = parcel.readString(),
        firstName = parcel.readString()!!,
        legalFirstName = parcel.readString()!!,
        lastName = parcel.readString()!!,
        email = parcel.readString(),
        phoneNumber = parcel.readString(),
        identityVerificationStatus = if (parcel.readInt() == 0) null else VerificationStatus.CREATOR.createFromParcel(parcel),
        professions = readParcelProfessions(parcel),
        isPhoneNumberConfirmed = parcel.readInt() != 0,
        picture = parcel.readString(),
        beenLoggedIn = parcel.readString(),
        isOnCall = parcel.readInt() != 0,
        doNotDisturbToUtc = parcel.readSerializable() as Date?,
        countryCode = parcel.readString(),
        features = if (parcel.readInt() == 0) null else Feature.CREATOR.createFromParcel(parcel),
        workspaces = readParcelableWorkspace(parcel),
        invitation = if(parcel.readInt() == 0) null else Conversation.Invitation.CREATOR.createFromParcel(parcel),
        isWorkspaceNotificationEnabled = parcel.readInt() != 0,
        isMentionNotificationEnabled = parcel.readInt() != 0
    )
}

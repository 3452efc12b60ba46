/*
 * Models a workspace record with profile, verification, partner and claim data, and turns it into
 * an Android Parcel and back. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them in exactly that order, so the two must change together.
 * Claims go out as a count followed by key/value pairs. The verification status writes and reads
 * itself.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

data class Workspace(
    val email: String? = null,
    val joinedOnUtc: String? = null,
    val leftOnUtc: String? = null,
    val position: String? = null,
    val isActive: Boolean = true,
    val isPartner: Boolean = false,
    val invitationUri: String? = null,

    val id: String,
    val name: String,
    val verificationStatus: VerificationStatus = VerificationStatus.UNVERIFIED,
    val profilePictureUri: String? = null,
    val partnerWorkspaceIds: List<String> = emptyList(),
    val departmentId: String? = null,
    val departmentName: String? = null,

    val claims: Map<String, String> = emptyMap()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Workspace> = Creator()
    }

    /**
     * True only for VERIFIED. The default UNVERIFIED, and any other status, give false.
     */
    val isVerified get() = verificationStatus == VerificationStatus.VERIFIED

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(joinedOnUtc)
        parcel.writeString(leftOnUtc)
        parcel.writeString(position)
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isPartner) 1 else 0)
        parcel.writeString(invitationUri)

        parcel.writeString(id)
        parcel.writeString(name)
        // Read back through VerificationStatus.CREATOR at the same point in the sequence.
        verificationStatus.writeToParcel(parcel, flags)
        parcel.writeString(profilePictureUri)
        parcel.writeStringList(partnerWorkspaceIds)
        parcel.writeString(departmentId)
        parcel.writeString(departmentName)

        // The count lets the reader know how many strings to take. For example, two claims write
        // 2, k1, v1, k2, v2.
        parcel.writeInt(claims.size)
        claims.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    class Creator : Parcelable.Creator<Workspace> {
        override fun createFromParcel(parcel: Parcel): Workspace {
            val email = parcel.readString()
            val joinedOnUtc = parcel.readString()
            val leftOnUtc = parcel.readString()
            val position = parcel.readString()
            val isActive = parcel.readInt() != 0
            val isPartner = parcel.readInt() != 0
            val invitationUri = parcel.readString()

            // Non-null assertions hold for parcels from writeToParcel, since id and name are
            // non-null properties.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val verificationStatus = VerificationStatus.CREATOR.createFromParcel(parcel)
            val profilePictureUri = parcel.readString()
            val partnerWorkspaceIds = parcel.createStringArrayList()!!
            val departmentId = parcel.readString()
            val departmentName = parcel.readString()

            val claimsCount = parcel.readInt()
            // LinkedHashMap keeps claims in written order, and claimsCount presizes it.
            val claims = LinkedHashMap<String?, String?>(claimsCount)
            for (i in 0 until claimsCount) {
                val key = parcel.readString()
                val value = parcel.readString()
                claims[key] = value
            }

            // The cast is unchecked because keys and values are read as nullable. Entries written
            // from a Map<String, String> are non-null.
            @Suppress("UNCHECKED_CAST")
            return Workspace(
                email,
                joinedOnUtc,
                leftOnUtc,
                position,
                isActive,
                isPartner,
                invitationUri,

                id,
                name,
                verificationStatus,
                profilePictureUri,
                partnerWorkspaceIds,
                departmentId,
                departmentName,

                claims as Map<String, String>
            )
        }
        override fun newArray(size: Int): Array<Workspace?> {
            return arrayOfNulls(size)
        }
    }
}

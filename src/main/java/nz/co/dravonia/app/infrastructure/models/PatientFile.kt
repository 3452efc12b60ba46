/*
 * Carries one patient file record between Android components by flattening it into a Parcel and
 * rebuilding it through CREATOR. writeToParcel writes the fields in a fixed order, with the nested
 * PatientData and Contact written inline. The private Parcel constructor then reads them back in
 * that same order.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class PatientFile(
    val id: String,
    val patientData: PatientData,
    val consentId: String?,
    val creator: Contact,
    val createdOnUtc: Date?,
    val fileName: String?,
    val fileDescription: String?,
    val url: String?
) : Parcelable
{
    // Reads must mirror writeToParcel one for one; id is asserted non-null, so a parcel lacking it
    // throws.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<PatientData>().createFromParcel(parcel),
        parcel.readString(),
        Contact.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        patientData.writeToParcel(parcel, flags)
        parcel.writeString(consentId)
        creator.writeToParcel(parcel, flags)
        // The Date travels as a Serializable, which can also carry null for a missing creation
        // time.
        parcel.writeSerializable(createdOnUtc)
        parcel.writeString(fileName)
        parcel.writeString(fileDescription)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PatientFile> {
            override fun createFromParcel(parcel: Parcel): PatientFile {
                return PatientFile(parcel)
            }

            override fun newArray(size: Int): Array<PatientFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}

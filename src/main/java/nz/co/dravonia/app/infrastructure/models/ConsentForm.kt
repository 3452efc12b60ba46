/*
 * Describes a consent form made of patient data, its creator contact and optional metadata. It
 * writes itself to a Parcel by placing the nested PatientData and Contact inline between its own
 * fields. CREATOR rebuilds it by reading the fields back in the same order.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class ConsentForm (
    val id: String?,
    val patientData: PatientData,
    val creator: Contact,
    val createdOnUtc: Date?,
    val url: String?,
    val companyName: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The nested objects are written in place with no type marker, so createFromParcel must
        // read them back with their own creators at this same position.
        patientData.writeToParcel(parcel, flags)
        creator.writeToParcel(parcel, flags)
        parcel.writeSerializable(createdOnUtc)
        parcel.writeString(url)
        parcel.writeString(companyName)
    }

    companion object CREATOR : Parcelable.Creator<ConsentForm> {
        /**
         * id, url and companyName may come back null. companyName is read last to match the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel): ConsentForm {
            return ConsentForm(
                parcel.readString(),
                parcelableCreator<PatientData>().createFromParcel(parcel),
                Contact.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ConsentForm?> {
            return arrayOfNulls(size)
        }
    }
}

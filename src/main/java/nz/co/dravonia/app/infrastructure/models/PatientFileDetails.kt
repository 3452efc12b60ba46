/*
 * Holds the full details of one patient file and moves them between screens as a Parcelable stored
 * under a single extras key. Companion helpers put it into, or read it from, an Intent or Bundle.
 * CREATOR rebuilds it from the exact field sequence that writeToParcel produces. Identity is the
 * id alone, so equality and hashed collections treat copies with edited fields as the same file.
 */
package nz.co.dravonia.app.infrastructure.models

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class PatientFileDetails(
    val id: String,
    val patientData: PatientData?,
    val consent: ConsentForm?,
    val url: String,
    val createdOn: Date,
    val creator: ImageEditor,
    val modifiedBy: List<ModifiedBy>,
    val fileName: String?,
    val fileDescription: String?,
    val fileSize: Long,
    val fromConversationId: String?,
    val fromMessageMarker: String?
) : Parcelable {
    // Two details are equal when they describe the same file id
    override fun equals(other: Any?): Boolean {
        val otherList = other as? PatientFileDetails ?: return false
        return otherList.id == this.id
    }

    /**
     * Must use only id to stay consistent with equals; hashing more fields would break HashSet and
     * HashMap lookups for copies that differ elsewhere.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PatientFileDetails(id=$id, patientData=$patientData, consent=$consent, url=$url, createdOn=$createdOn, creator=$creator, modifiedBy=$modifiedBy, fileName=$fileName, fileDescription=$fileDescription, fileSize=$fileSize, fromConversationId=$fromConversationId, fromMessageMarker=$fromMessageMarker)"
    }

    companion object {
        private const val EXTRA_PATIENT_FILE_DETAILS = "extra.patientFileDetails"

        /**
         * A null details object writes nothing, leaving any earlier value under the key in place.
         */
        fun putInIntent(intent: Intent, patientFileDetails: PatientFileDetails?)
        {
            patientFileDetails?.let { intent.putExtra(EXTRA_PATIENT_FILE_DETAILS, patientFileDetails) }
        }

        fun putInBundle(bundle: Bundle, patientFileDetails: PatientFileDetails?)
        {
            patientFileDetails?.let { bundle.putParcelable(EXTRA_PATIENT_FILE_DETAILS, patientFileDetails) }
        }

        /**
         * Yields null when the intent is null or carries no entry under the key.
         */
        fun getFromIntent(intent: Intent?): PatientFileDetails?
        {
            return intent?.getParcelableExtra<PatientFileDetails>(EXTRA_PATIENT_FILE_DETAILS)
        }

        fun getFromBundle(bundle: Bundle?): PatientFileDetails?
        {
            return bundle?.getParcelable<PatientFileDetails>(EXTRA_PATIENT_FILE_DETAILS)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PatientFileDetails> {
            override fun createFromParcel(parcel: Parcel): PatientFileDetails {
                return PatientFileDetails(
                    id = parcel.readString()!!,
                    patientData = if(parcel.readInt() == 0) null else parcelableCreator<PatientData>().createFromParcel(parcel),
                    consent = if(parcel.readInt() == 0) null else ConsentForm.CREATOR.createFromParcel(parcel),
                    url = parcel.readString()!!,
                    createdOn = parcel.readSerializable()!! as Date,
                    creator = ImageEditor.CREATOR.createFromParcel(parcel),
                    modifiedBy = run {
                        // The list is length-prefixed: a stored 2 makes the loop read exactly two
                        // ModifiedBy entries.
                        val size = parcel.readInt()
                        val list = ArrayList<ModifiedBy>(size)
                        repeat(size) { list.add(parcelableCreator<ModifiedBy>().createFromParcel(parcel)) }
                        list
                    },
                    fileName = parcel.readString(),
                    fileDescription = parcel.readString(),
                    fileSize = parcel.readLong(),
                    fromConversationId = parcel.readString(),
                    fromMessageMarker = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PatientFileDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
         return 0
    }

    /**
     * Field order here and in createFromParcel must match exactly; inserting or reordering one
     * write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if(patientData == null) parcel.writeInt(0) else
        {
            parcel.writeInt(1)
            patientData.writeToParcel(parcel, flags)
        }
        if(consent == null) parcel.writeInt(0) else
        {
            parcel.writeInt(1)
            consent.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
        parcel.writeSerializable(createdOn)
        creator.writeToParcel(parcel, flags)
        // The count is written first so the reader knows how many entries to consume.
        parcel.writeInt(modifiedBy.size)
        for (by in modifiedBy) {
            by.writeToParcel(parcel, flags)
        }
        parcel.writeString(fileName)
        parcel.writeString(fileDescription)
        parcel.writeLong(fileSize)
        parcel.writeString(fromConversationId)
        parcel.writeString(fromMessageMarker)
    }
}

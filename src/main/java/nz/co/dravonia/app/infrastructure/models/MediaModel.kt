/*
 * Holds one media item with its upload state and writes its Parcelable form by hand, so it can
 * travel in an Intent or Bundle under one shared extra key. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Booleans go as 1/0 ints, and
 * a 0/1 flag comes ahead of the optional patient data. Equality and hashing use id alone, so
 * copies that differ in upload state still compare equal.
 */
package nz.co.dravonia.app.infrastructure.models

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import kotlinx.parcelize.parcelableCreator

/**
 * Several fields are var and can change after creation; since hashCode reads only id, such changes
 * do not move an item within a HashSet or HashMap.
 */
data class MediaModel(
        val id: String,
        var url: String,
        val mediaType: MediaType,
        val thumbnailUrl: String? = null,
        val fileName: String?,
        val deletedOnUtc: Date? = null,
        val createdOn: Date,
        val creator: Contact,
        var patientData: PatientData? = null,
        var consentId: String? = null,
        val isDeleted: Boolean = false,
        val isImported: Boolean = false,
        val hasOverlay: Boolean = false,
        val description:String? = null,
        var deleteAfterUpload: Boolean = true,
        var uploadingStatus: Int = STATUS_UPLOADING_NONE,
        var galleryFilePath:String? = null,
        @Transient
        var messageSortDate: Date? = null
): Parcelable {

    // Media items are identified by their id only
    override fun equals(other: Any?) = (other as? MediaModel)?.id == id

    override fun hashCode() = id.hashCode()

    override fun describeContents() = 0

    /**
     * Each write here pairs with one read at the same position in CREATOR.createFromParcel;
     * adding, removing or reordering a field on one side alone shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.url)
        out.writeString(this.mediaType.name)
        out.writeString(this.thumbnailUrl)
        out.writeString(this.fileName)
        // Dates are written as Serializable, which allows null, and are cast back to Date on read.
        out.writeSerializable(deletedOnUtc)
        out.writeSerializable(createdOn)
        // Contact is written inline with no null flag, so createFromParcel reads it at this exact
        // spot with Contact.CREATOR.
        creator.writeToParcel(out, flags)

        // The 0/1 marker tells the reader whether PatientData bytes follow; for null, only the 0
        // is written.
        if (patientData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            patientData!!.writeToParcel(out, flags)
        }

        out.writeString(consentId)
        // Booleans are sent as ints: true becomes 1, and the reader maps any nonzero value back to
        // true.
        out.writeInt(if (isDeleted) 1 else 0)
        out.writeInt(if (isImported) 1 else 0)
        out.writeInt(if (hasOverlay) 1 else 0)
        out.writeString(description)
        out.writeInt(if (deleteAfterUpload) 1 else 0)
        out.writeInt(uploadingStatus)
        out.writeString(galleryFilePath)
        out.writeSerializable(messageSortDate)
    }

    override fun toString(): String {
        return "MediaModel(id=$id, url=$url, mediaType=$mediaType, thumbnailUrl=$thumbnailUrl, fileName=$fileName, deletedOnUtc=$deletedOnUtc, createdOn=$createdOn, creator=$creator, patientData=$patientData, consentId=$consentId, isDeleted=$isDeleted, isImported=$isImported, hasOverlay=$hasOverlay, description=$description, deleteAfterUpload=$deleteAfterUpload, uploadingStatus=$uploadingStatus, galleryFilePath=$galleryFilePath, messageSortDate=$messageSortDate)"
    }

    companion object {

        const val STATUS_UPLOADING_NONE = 0
        const val STATUS_UPLOADING_IN_PROGRESS = 1
        const val STATUS_UPLOADING_FAILED = 2
        private const val EXTRA_SHARING_PHOTO = "sharing-photo"

        /**
         * Returns null when the intent is null or carries no model under the shared key.
         */
        fun getFromIntent(intent: Intent?): MediaModel? {
            return intent?.getParcelableExtra<MediaModel>(EXTRA_SHARING_PHOTO)
        }

        fun getFromBundle(bundle: Bundle?): MediaModel? {
            return bundle?.getParcelable(EXTRA_SHARING_PHOTO)
        }

        /**
         * A null model leaves the intent unchanged, so any earlier model under the key stays in
         * place.
         */
        fun putInIntent(intent: Intent, sharingPhotoData: MediaModel?) {
            if (sharingPhotoData != null) {
                intent.putExtra(EXTRA_SHARING_PHOTO, sharingPhotoData)
            }
        }

        fun putInBundle(bundle: Bundle, sharingPhotoData: MediaModel?) {
            if (sharingPhotoData != null) {
                bundle.putParcelable(EXTRA_SHARING_PHOTO, sharingPhotoData)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaModel> {
            // Reads in write order; a null id, url or type name fails at !!, and an unknown type
            // name makes MediaType.valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): MediaModel {
                return MediaModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        MediaType.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date,
                        Contact.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<PatientData>().createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readSerializable() as Date?)
            }

            override fun newArray(size: Int): Array<MediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}

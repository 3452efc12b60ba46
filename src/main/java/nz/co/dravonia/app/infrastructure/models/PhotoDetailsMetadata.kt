/*
 * Parcels a photo's external id and uri together with optional integration details. It writes the
 * two strings, then a 0/1 presence flag, then the nested PhotoDetailsIntegration's own fields.
 * createFromParcel reads in the same order and calls the nested creator only when the flag is
 * nonzero, so both methods must change together.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable

data class PhotoDetailsMetadata(
    val externalId: String?,
    val uri: String?,
    val integration: PhotoDetailsIntegration?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(externalId)
        dest.writeString(uri)
        if (integration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            integration.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PhotoDetailsMetadata> {
        override fun createFromParcel(source: Parcel): PhotoDetailsMetadata = PhotoDetailsMetadata(
            externalId = source.readString(),
            uri = source.readString(),
            integration = if (source.readInt() == 0) null else PhotoDetailsIntegration.createFromParcel(source),
        )

        override fun newArray(size: Int): Array<PhotoDetailsMetadata?> = arrayOfNulls(size)
    }
}

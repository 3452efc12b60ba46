/*
 * Describes a person linked to an image edit: an optional user ID and title, required first and
 * last names, and an optional date. Implements both Person and Parcelable. The five fields are
 * written and read in one fixed order, with the date stored as a Serializable.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ImageEditor(val userId: String?, override val title: String? = null, override val firstName: String, override val lastName: String, val date: Date?) :
    Parcelable,
    Person {
    /**
     * Each of these overrides forwards to Person's own default implementation.
     */
    override val initials get() = super.initials
    override val colorIndex get() = super.colorIndex
    override val fullName get() = super.fullName
    override val firstAndLastName get() = super.firstAndLastName
    override fun createFullName(middleInitial: Boolean) = super.createFullName(middleInitial)

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(title)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeSerializable(date)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageEditor> {
            override fun createFromParcel(parcel: Parcel): ImageEditor {
                return ImageEditor(parcel)
            }
            override fun newArray(size: Int): Array<ImageEditor?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * userId and title may come back null, but the names use !! and throw on null. The cast
     * accepts a null date.
     */
    private constructor(parcel : Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date?)

}

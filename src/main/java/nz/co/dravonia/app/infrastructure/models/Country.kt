/*
 * Holds a country code, name and emoji text, and writes the three strings to a Parcel in a fixed
 * order.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable

data class Country (
    val code: String,
    val name: String,
    val emojiUnicode: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(emojiUnicode)
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads the strings back in write order. The !! throws if any of them was written as
            // null.
            return Country(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}

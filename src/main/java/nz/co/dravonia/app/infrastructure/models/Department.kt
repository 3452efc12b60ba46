/*
 * Maps a department from JSON through explicit Gson field names and writes its id and name to a
 * Parcel in a fixed order.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Department(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
) : Parcelable {

    /**
     * Returns just the name, not the data class form, to any code that turns the object into text.
     */
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department {
            // Reads id then name, matching writeToParcel. The !! throws on a null string.
            return Department(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs an ID with a display name and makes the pair Parcelable, writing id then name and reading
 * them back in that order.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable

data class IDName(val id: String, val name: String) : Parcelable {

    /**
     * Returns only the name, so anything that renders the object through toString shows the name
     * and not the id.
     */
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<IDName?> {
            override fun createFromParcel(parcel: Parcel): IDName? {
                return IDName(parcel)
            }
            override fun newArray(size: Int): Array<IDName?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both strings must be non-null in the parcel, or readString()!! throws.
     */
    private constructor(parcel : Parcel) : this(
        parcel.readString()!!, parcel.readString()!!)
}

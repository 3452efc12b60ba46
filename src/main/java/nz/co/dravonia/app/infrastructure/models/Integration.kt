/*
 * Holds an integration's optional description, id and name plus its IntegrationType. It is
 * Parcelable, so it can travel between Android components.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import nz.co.dravonia.app.infrastructure.models.response.IntegrationType

data class Integration(val description: String?, val id: String?, val name: String?, val type: IntegrationType) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(id)
        out.writeString(name)
        // The enum is stored by its constant name and rebuilt with valueOf in the private
        // constructor.
        out.writeString(type.name)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Integration?> {
            override fun createFromParcel(parcel: Parcel): Integration? {
                return Integration(parcel)
            }
            override fun newArray(size: Int): Array<Integration?> {
                return arrayOfNulls(size)
            }
        }
    }
    // valueOf throws IllegalArgumentException when the stored name matches no IntegrationType
    // constant. The three nullable strings are read without checks.
    private constructor(parcel : Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        IntegrationType.valueOf(parcel.readString()!!))
}

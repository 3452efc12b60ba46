/*
 * Holds user sign-up details that can be passed between Android components as a Parcelable.
 * writeToParcel writes the nine fields as strings in constructor order, and Creator reads them
 * back in the same order, so the two must stay in step. The companion's CREATOR is what the
 * platform looks up to rebuild an instance.
 */
package nz.co.dravonia.app.infrastructure.models.request

import android.os.Parcel
import android.os.Parcelable
import nz.co.dravonia.app.infrastructure.models.SupportedCountry

data class RegisterUserRequest(
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var legalFirstName: String? = null,
    var countryCode: String? = null,
    var title: String? = null,

    var password: String? = null,

    var token: String? = null,
    var verificationId: String? = null
): Parcelable {

    /**
     * Derived from countryCode on each read and not written to the parcel.
     */
    val regionId: String?
        get() = SupportedCountry.getRegionId(countryCode)

    /**
     * Null fields are written as they are, since writeString accepts null and readString returns
     * it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(legalFirstName)
        out.writeString(countryCode)
        out.writeString(title)
        out.writeString(password)
        out.writeString(token)
        out.writeString(verificationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegisterUserRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterUserRequest {
            return RegisterUserRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<RegisterUserRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterUserRequest> = Creator()
    }
}

/*
 * Pairs an email address with a verification ID and makes the pair Parcelable, so it can be passed
 * in Bundles or Intents. writeToParcel and the private Parcel constructor must keep the same field
 * order, email first.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable

data class EmailVerification(val email: String, val verificationID: String) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(verificationID)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailVerification?> {
            override fun createFromParcel(parcel: Parcel): EmailVerification? {
                return EmailVerification(parcel)
            }
            override fun newArray(size: Int): Array<EmailVerification?> {
                return arrayOfNulls(size)
            }
        }
    }
    // readString()!! throws if either slot holds null.
    private constructor(parcel : Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!)
}

/*
 * Wraps a CountryCode so it can travel in a Parcel, writing the constant's name and restoring it
 * with valueOf. Instances come only from from() or the Creator, and getDisplayName delegates to
 * the code.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.android.sdk.capture.utils.CountryCode

internal class DisplayCountry private constructor(
    val countryCode: CountryCode
) : Parcelable {
    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayCountry> = Creator()
        internal fun from(countryCode: CountryCode): DisplayCountry {
            return DisplayCountry(countryCode)
        }
    }

    fun getDisplayName(): String {
        return countryCode.getDisplayName()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(countryCode.name)
    }

    class Creator : Parcelable.Creator<DisplayCountry> {
        override fun createFromParcel(parcel: Parcel): DisplayCountry {
            return DisplayCountry(CountryCode.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<DisplayCountry?> {
            return arrayOfNulls(size)
        }
    }
}

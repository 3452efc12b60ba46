/*
 * Carries two lists of consent forms across a Parcel. writeToParcel stores each list as an int
 * count followed by each form's own parcel data, and the nested Creator reads them back in the
 * same order, so the created-by-me list must stay first on both sides. Android looks up the
 * companion CREATOR field to rebuild the object.
 */
package nz.co.dravonia.app.infrastructure.models.response

import android.os.Parcel
import android.os.Parcelable
import nz.co.dravonia.app.infrastructure.models.ConsentForm

data class SearchConsentFormResponse(
    val createdByMeConsentForms: List<ConsentForm>,
    val othersConsentForms: List<ConsentForm>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader where the first list ends, for example 2, two forms, 3, three
        // forms.
        dest.writeInt(createdByMeConsentForms.size)
        for (form in createdByMeConsentForms) {
            form.writeToParcel(dest, flags)
        }
        dest.writeInt(othersConsentForms.size)
        for (form in othersConsentForms) {
            form.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<SearchConsentFormResponse> {
        override fun createFromParcel(parcel: Parcel): SearchConsentFormResponse {
            // Reads mirror writeToParcel step for step, so a change to either order must be
            // matched here.
            val createdCount = parcel.readInt()
            val createdByMeConsentForms = ArrayList<ConsentForm>(createdCount)
            for (index in 0 until createdCount) {
                createdByMeConsentForms.add(ConsentForm.CREATOR.createFromParcel(parcel))
            }
            val othersCount = parcel.readInt()
            val othersConsentForms = ArrayList<ConsentForm>(othersCount)
            for (index in 0 until othersCount) {
                othersConsentForms.add(ConsentForm.CREATOR.createFromParcel(parcel))
            }
            return SearchConsentFormResponse(createdByMeConsentForms, othersConsentForms)
        }

        override fun newArray(size: Int): Array<SearchConsentFormResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchConsentFormResponse> = Creator()
    }
}

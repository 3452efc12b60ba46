/*
 * Round-trips a list of patient files through a Parcel. The list is written as an int count
 * followed by each file's own parcel data, and the nested Creator, exposed through CREATOR,
 * rebuilds it in the same order.
 */
package nz.co.dravonia.app.infrastructure.models.response

import android.os.Parcel
import android.os.Parcelable
import nz.co.dravonia.app.infrastructure.models.PatientFile

data class SearchPatientFileResponse(val patientFiles: List<PatientFile>) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(patientFiles.size)
        for (file in patientFiles) {
            file.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<SearchPatientFileResponse> {
        override fun createFromParcel(parcel: Parcel): SearchPatientFileResponse {
            // An empty list writes only a count of 0, so the loop is skipped and an empty list
            // comes back.
            val count = parcel.readInt()
            val patientFiles = ArrayList<PatientFile>(count)
            for (index in 0 until count) {
                patientFiles.add(PatientFile.CREATOR.createFromParcel(parcel))
            }
            return SearchPatientFileResponse(patientFiles)
        }

        override fun newArray(size: Int): Array<SearchPatientFileResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPatientFileResponse> = Creator()
    }
}

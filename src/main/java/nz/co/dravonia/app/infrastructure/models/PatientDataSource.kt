/*
 * Parcelable name and id of a patient's data source, which Gson reads from either lower-case or
 * capitalised JSON keys.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PatientDataSource(
    @field:SerializedName(value = "name", alternate = ["Name"])
    val name: String? = null,

    @field:SerializedName(value = "id", alternate = ["Id"])
    val id: String? = null
) : Parcelable

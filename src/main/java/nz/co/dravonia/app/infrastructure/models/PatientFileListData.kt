/*
 * Gson-mapped response holding a nullable list of patient files and a nullable total.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName

data class PatientFileListData(
    @field:SerializedName("data") val data: List<PatientFile>?,
    @field:SerializedName("total") val total: Int?
)

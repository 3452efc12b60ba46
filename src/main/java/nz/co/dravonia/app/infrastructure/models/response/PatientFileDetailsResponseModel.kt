/*
 * Carries the detailed view of one patient file read from JSON: patient, consent, URL, creation
 * time, creator, edit history, name, description and byte size.
 */
package nz.co.dravonia.app.infrastructure.models.response

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively without checking Kotlin null-safety, so a missing id, url,
 * createdOn, creator or modifiedBy key can still leave null in a non-null property.
 */
data class PatientFileDetailsResponseModel(
    @SerializedName("id") val id: String,
    @SerializedName("patientData") val patientData: PatientDataResponseModel?,
    @SerializedName("consent") val consent: ConsentFormResponseModel?,
    @SerializedName("url") val url: String,
    @SerializedName("createdOn")
    val createdOn: Date,
    @SerializedName("creator") val creator: ImageEditorResponseModel,
    @SerializedName("modifiedBy") val modifiedBy: List<ModifiedByResponseModel>,
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("fileDescription") val fileDescription: String?,
    @SerializedName("fileSize") val fileSize: Long,
)

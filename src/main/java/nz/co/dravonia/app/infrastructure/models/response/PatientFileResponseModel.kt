/*
 * Summarises one patient file read from JSON, referring to its consent only by consentId rather
 * than embedding it.
 */
package nz.co.dravonia.app.infrastructure.models.response

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * The JSON key createdOn fills createdOnUtc. Only id, patientData and creator are declared
 * non-null, and Gson does not enforce even those.
 */
data class PatientFileResponseModel(
    @SerializedName("id") val id: String,
    @SerializedName("patientData") val patientData: PatientDataResponseModel,
    @SerializedName("consentId") val consentId: String?,
    @SerializedName("creator") val creator: ContactResponseModel,
    @SerializedName("createdOn") val createdOnUtc: Date?,
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("fileDescription") val fileDescription: String?,
    @SerializedName("url") val url: String?,
)

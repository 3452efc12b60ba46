package nz.co.dravonia.app.infrastructure.models.response

import java.util.Date
import serialization.JsonAliasAnnotation

/**
 * The JSON key "createdOn" fills createdOnUtc. Here patientData is required, while url and
 * createdOnUtc may be null, unlike the details model.
 */
data class PatientFileResponseModel(
    @JsonAliasAnnotation("id") val id: String,
    @JsonAliasAnnotation("patientData") val patientData: PatientDataResponseModel,
    @JsonAliasAnnotation("consentId") val consentId: String?,
    @JsonAliasAnnotation("creator") val creator: ContactResponseModel,
    @JsonAliasAnnotation("createdOn") val createdOnUtc: Date?,
    @JsonAliasAnnotation("fileName") val fileName: String?,
    @JsonAliasAnnotation("fileDescription") val fileDescription: String?,
    @JsonAliasAnnotation("url") val url: String?,
)

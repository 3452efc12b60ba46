package nz.co.dravonia.app.infrastructure.models.response

import java.util.Date
import serialization.JsonAliasAnnotation

/**
 * id, url, createdOn, creator, modifiedBy and fileSize are non-null with no default. Only
 * patientData, consent, fileName and fileDescription may be null. Unlike PatientDataResponseModel,
 * no capitalised key spellings are listed.
 */
data class PatientFileDetailsResponseModel(
    @JsonAliasAnnotation("id") val id: String,
    @JsonAliasAnnotation("patientData") val patientData: PatientDataResponseModel?,
    @JsonAliasAnnotation("consent") val consent: ConsentFormResponseModel?,
    @JsonAliasAnnotation("url") val url: String,
    @JsonAliasAnnotation("createdOn")
    val createdOn: Date,
    @JsonAliasAnnotation("creator") val creator: ImageEditorResponseModel,
    @JsonAliasAnnotation("modifiedBy") val modifiedBy: List<ModifiedByResponseModel>,
    @JsonAliasAnnotation("fileName") val fileName: String?,
    @JsonAliasAnnotation("fileDescription") val fileDescription: String?,
    @JsonAliasAnnotation("fileSize") val fileSize: Long,
)

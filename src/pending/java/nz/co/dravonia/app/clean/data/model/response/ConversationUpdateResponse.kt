package nz.co.dravonia.app.clean.data.model.response

import serialization.JsonAliasAnnotation

/**
 * name and patientData accept camelCase or PascalCase keys; patientData defaults to null.
 */
data class ConversationUpdateResponse(
    val id: String,
    @field:JsonAliasAnnotation(value = ["name"], alternate = ["Name"])
    val name: String,
    @field:JsonAliasAnnotation(value = ["patientData"], alternate = ["PatientData"])
    val patientData: PatientDataSignalRResponseModel? = null,
    val action: ConversationSignalAction
)

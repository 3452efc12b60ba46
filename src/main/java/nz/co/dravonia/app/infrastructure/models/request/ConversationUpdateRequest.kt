/*
 * Holds optional patient data, name and subject for a conversation update, which Gson writes under
 * the annotated JSON keys.
 */
package nz.co.dravonia.app.infrastructure.models.request

import com.google.gson.annotations.SerializedName

data class ConversationUpdateRequest(
    @SerializedName("patientData")
    var patientData: PatientDataRequest? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("subject")
    var subject: String? = null

)

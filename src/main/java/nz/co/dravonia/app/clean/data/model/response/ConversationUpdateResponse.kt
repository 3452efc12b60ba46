/*
 * Describes a change to a conversation, with its action and optional patient data.
 */
package nz.co.dravonia.app.clean.data.model.response

import com.google.gson.annotations.SerializedName

data class ConversationUpdateResponse(
    val id: String,
    @field:SerializedName(value = "name", alternate = ["Name"])
    val name: String,
    @field:SerializedName(value = "patientData", alternate = ["PatientData"])
    val patientData: PatientDataSignalRResponseModel? = null,
    val action: ConversationSignalAction
)

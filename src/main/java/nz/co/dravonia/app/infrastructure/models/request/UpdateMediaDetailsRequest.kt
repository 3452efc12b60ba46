package nz.co.dravonia.app.infrastructure.models.request

import com.google.gson.annotations.SerializedName

/**
 * UpdateMediaDetailsRequest
 * Update media details request
 */
data class UpdateMediaDetailsRequest (
  @SerializedName("patientData")
  val patientData: PatientDataRequest,
  @SerializedName("consentId")
  val consentFormId: String? = null,
  @SerializedName("description")
  val description: String?
)

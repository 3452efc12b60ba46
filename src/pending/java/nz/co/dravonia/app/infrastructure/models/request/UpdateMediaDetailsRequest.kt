package nz.co.dravonia.app.infrastructure.models.request

import Y7.b_2

/**
 * UpdateMediaDetailsRequest
 * Update media details request
 */
data class UpdateMediaDetailsRequest (
  @b_2("patientData")
  val patientData: PatientDataRequest,
  @b_2("consentId")
  val consentFormId: String? = null,
  @b_2("description")
  val description: String?
)

package nz.co.dravonia.app.infrastructure.models

import Y7.b_2
import nz.co.dravonia.app.ui.camera.MediaDetails

/**
 * files is required, while patientData and consentId may be null.
 */
data class PhotoData(
    @field:b_2("patientData") val patientData: PatientData?,
    @field:b_2("consentId") val consentId: String?,
    @field:b_2("files") val files: List<MediaDetails>
)

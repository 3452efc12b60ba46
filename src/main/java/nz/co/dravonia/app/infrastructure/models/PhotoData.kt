/*
 * Gson-mapped payload pairing optional patient data and consent id with a list of MediaDetails
 * under the files key.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName
import nz.co.dravonia.app.ui.camera.MediaDetails

data class PhotoData(
    @field:SerializedName("patientData") val patientData: PatientData?,
    @field:SerializedName("consentId") val consentId: String?,
    @field:SerializedName("files") val files: List<MediaDetails>
)

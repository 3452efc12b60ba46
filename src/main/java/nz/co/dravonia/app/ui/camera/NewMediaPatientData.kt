/*
 * Bundles the new media details with optional patient, consent form, consent id and conversation
 * id so they can be passed between screens as a Parcelable. @Keep stops the class from being
 * shrunk away.
 */
package nz.co.dravonia.app.ui.camera

import android.content.Intent
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData

@Keep
@Parcelize
data class NewMediaPatientData(
    val mediaDetails: List<MediaDetails>,
    val patientData: PatientData?,
    val consent: ConsentForm?,
    val consentId: String? = null,
    val conversationId: String?,
) : Parcelable {

    companion object {
        private const val EXTRA_NEW_MEDIA_PATIENT_DATA = "extras.NewMediaPatientData"

        private const val EXTRA_NEW_MEDIA_PATIENT_DATA_List = "extras.NewMediaPatientDataList"

        /**
         * Reads only the single-item extra. A null intent or a missing extra throws
         * NullPointerException through !!.
         */
        fun parseIntent(intent: Intent?): NewMediaPatientData {
            return intent?.extras?.getParcelable<NewMediaPatientData>(
                EXTRA_NEW_MEDIA_PATIENT_DATA
            )!!
        }
    }
}

package app.util4

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.ui.export.MediaExportInputData
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * Starts a media item's export to a clinical record from the media details (its caller,
 * SharedHelpers.MediaDetailsContent, builds it over the screen's activity and the launcher of
 * ExportMediaContract, the export screen MediaExportActivity): the export screen gets the media,
 * its patient, its consent form and the integrations it was already exported to, as the R8-merged
 * SwitchLambda2 kind 7 hands them on.
 */
class MediaExporter(
    val activity: FragmentActivity,
    private val launcher: ActivityResultLauncher<Any?>,
) {
    fun export(mediaId: String, patientData: PatientData, consentForm: ConsentForm?, exportedIds: List<String>) {
        launcher.launch(MediaExportInputData(mediaId, patientData, consentForm, ArrayList(exportedIds)))
    }
}

package app.media.details.model

import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.response.MediaType

/** Who did something to the media, and when (already formatted). */
data class ActivityEntry(val name: String, val date: String)

/** One export of the media: the integration it went to, its link, the patient id and who exported it. */
data class ExportEntry(
    val integrationName: String,
    val uri: String,
    val patientId: String?,
    val activity: ActivityEntry,
)

/** What the media details screen shows (MediaDetailsViewModel.uiState). */
data class MediaDetailsUiState(
    val id: String,
    val description: String?,
    val userId: String?,
    val canExport: Boolean,
    val isCreator: Boolean,
    val patientData: PatientData,
    val exportedIntegrationIds: List<String>,
    val exportEntries: List<ExportEntry>,
    val consent: ConsentForm?,
    val imported: Boolean,
    val created: ActivityEntry,
    val editEntries: List<ActivityEntry>,
    val isReadOnly: Boolean,
    val mediaType: MediaType?,
)

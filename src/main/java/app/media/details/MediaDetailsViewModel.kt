/*
 * Holds the Compose state for a media details screen. loadMediaDetails fetches the model for
 * mediaId and, on success, updateUiState splits its modifiedBy history into exports and edits,
 * works out export permission and publishes a MediaDetailsUiState. deleteMedia and
 * updateDescription set isLoading around their calls; a failed delete raises isError, and a
 * successful description update copies the new text into the current state. mediaId must be set
 * before loading or deleting.
 */
package app.media.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.auth2.MessageInteractor
import app.auth2.OptionsSuccess
import app.auth2.ChatListener
import domain.SessionInteractor
import sync.UserSessionInteractor
import app.logging.AppLogger
import app.media.details.model.ActivityEntry
import app.media.details.model.ExportEntry
import app.media.details.model.MediaDetailsUiState
import app.repository2.MediaRepository
import app.repository2.UserInfoRepository
import app.storage.WorkspaceInteractor
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.ModifiedBy
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.models.response.ModifiedByResponseModel
import nz.co.dravonia.app.infrastructure.utils.formatDate

class MediaDetailsViewModel(
    private val mediaRepository: MediaRepository,
    internal val messageInteractor: MessageInteractor,
    internal val updateMediaDetailsInteractor: ChatListener,
    private val profileInteractor: SessionInteractor,
    private val userInfoRepo: UserInfoRepository,
    workspaceInteractor: WorkspaceInteractor
) : ViewModel() {

    /**
     * Must be assigned before loadMediaDetails or deleteMedia, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaId: String

    /**
     * Read only when updateUiState builds a state, so a change takes effect at the next load.
     */
    var isReadOnly: Boolean = false

    val uiState: MutableState<MediaDetailsUiState?> = mutableStateOf(null)

    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    val isError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Emits true while observeWorkspace emits a non-null workspace and false while it emits null.
     */
    val hasWorkspace = workspaceInteractor.observeWorkspace().map { it != null }

    /**
     * Returns the repository result unchanged; on failure uiState keeps its previous value.
     */
    suspend fun loadMediaDetails(): Result<MediaDetailsModel> {
        val result = mediaRepository.getMediaDetails(mediaId)
        result.onSuccess { updateUiState(it) }
        return result
    }

    /**
     * Runs syncExportOptions even when the photo checks already failed, because both values are
     * computed before they are combined.
     */
    suspend fun canUserExport(
        patientData: PatientData?,
        mediaType: MediaType?,
        creatorId: String?,
        exports: ArrayList<ModifiedBy>
    ): Boolean {
        // Only the creator of a photo with patient data may export, and only if the feature is enabled
        val photoExportEnabled = if (mediaType != MediaType.Photo || patientData == null || patientData.isEmpty() ||
            creatorId != userInfoRepo.getUserId()
        ) {
            false
        } else {
            // Only works when the injected SessionInteractor is a UserSessionInteractor; any other
            // implementation makes this cast throw.
            val userInfo = (profileInteractor as UserSessionInteractor).userRepository.getUserInfoOrRefresh()
            // A null user info or features object, or an absent flag, counts as disabled.
            userInfo?.features?.photoExport == true
        }
        // Export is offered only while some export option has not been used yet
        val hasUnusedOptions = when (val options = updateMediaDetailsInteractor.syncExportOptions()) {
            is OptionsSuccess -> options.options.isNotEmpty() && exports.size < options.options.size
            // A failed options fetch offers no export.
            else -> false
        }
        // Example: with three export options and two recorded exports, hasUnusedOptions is true
        // and the answer rests on photoExportEnabled; with three exports it is false.
        return photoExportEnabled && hasUnusedOptions
    }

    /**
     * Nothing here resets isError, so after a failed delete it stays true until setError(false) is
     * called.
     */
    suspend fun deleteMedia(): Result<Unit> {
        setLoading(true)
        val result = mediaRepository.deleteMedia(mediaId)
        if (result.exceptionOrNull() != null) {
            setError(true)
        }
        setLoading(false)
        return result
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun setError(error: Boolean) {
        isError.value = error
    }

    /**
     * Builds a new state on each call rather than copying the old one, so every field reflects
     * only this model.
     */
    suspend fun updateUiState(model: MediaDetailsModel) {
        val exports = model.modifiedBy.filterTo(ArrayList()) { ModifiedByResponseModel.Type.Export == it.type }
        val edits = model.modifiedBy.filterTo(ArrayList()) { ModifiedByResponseModel.Type.Edit == it.type }
        val id = model.id
        val description = model.description
        val userId = userInfoRepo.getUserId()
        // Receives a separately filtered export list with the same contents as exports.
        val canExport = canUserExport(
            model.patientData,
            model.mediaType,
            model.creator.userId,
            model.modifiedBy.filterTo(ArrayList()) { it.type == ModifiedByResponseModel.Type.Export }
        )
        val isCreator = model.creator.userId == userInfoRepo.getUserId()
        // A null patientData becomes a default PatientData for the state, while ExportEntry still
        // gets the nullable uid.
        val patientData = model.patientData ?: PatientData()
        // Exports without an integration id are left out here but still appear in exportEntries.
        val exportedIntegrationIds = exports.mapNotNull { it.metadata?.integration?.integration?.id }
        val exportEntries = exports.map { export ->
            AppLogger.debug("export $export")
            // Each export must carry metadata and a uri; a null in either throws
            // NullPointerException and aborts the whole state update.
            val metadata = export.metadata!!
            val integrationName = metadata.integration?.integration?.description ?: ""
            val uri = metadata.uri!!
            ExportEntry(
                integrationName,
                uri,
                model.patientData?.uid,
                ActivityEntry(export.fullName, export.timestamp.formatDate("dd MMM yyyy h:mm a", null))
            )
        }
        val consent = model.consent
        val imported = model.isImported
        val created = ActivityEntry(
            model.creator.fullName,
            model.createdOn.formatDate("dd MMM yyyy h:mm a", null)
        )
        val editEntries = edits.map {
            ActivityEntry(it.fullName, it.timestamp.formatDate("dd MMM yyyy h:mm a", null))
        }
        uiState.value = MediaDetailsUiState(
            id,
            description,
            userId,
            canExport,
            isCreator,
            patientData,
            exportedIntegrationIds,
            exportEntries,
            consent,
            imported,
            created,
            editEntries,
            isReadOnly,
            model.mediaType
        )
    }

    /**
     * With no state yet it only clears the loading flag. A failed update keeps the old description
     * and sets no error.
     */
    suspend fun updateDescription(description: String) {
        setLoading(true)
        val state = uiState.value
        if (state == null) {
            setLoading(false)
            return
        }
        val result = updateMediaDetailsInteractor.updateMediaDetails(
            state.id,
            state.patientData,
            state.consent?.id,
            description
        )
        result.onSuccess {
            // copy keeps every other field, including canExport, as computed at the last load.
            uiState.value = state.copy(description = description)
        }
        setLoading(false)
    }
}

package app.media2

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.effects.ViewEffect
import app.medialibrary.MediaLibraryInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import app.analytics.AnalyticsTracker
import nz.co.dravonia.app.ui.camera.MediaDetails
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import java.util.UUID

/**
 * Shared ViewModel for [SecureLibraryActivity].
 *
 * Holds the in-memory list of captured/imported media for one session and
 * coordinates saving that media, exposing a one-shot event stream
 * ([MediaEvent]) that the Activity collects to update its UI.
 */
class SecureLibraryViewModel(
    private val mediaFileManager: MediaFileManager,
    private val mediaLibraryInteractor: MediaLibraryInteractor,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * One-shot events emitted by [SecureLibraryViewModel] and consumed by
     * [SecureLibraryActivity].
     */
    sealed interface MediaEvent {
        /** The media item at [position] has been removed. */
        data class MediaDeleted(val position: Int) : MediaEvent

        /** The activity should finish without passing back a result. */
        object Dismiss : MediaEvent

        /** Finish with [data] as the result of this activity. */
        data class FinishWithResult(
            val data: NewMediaPatientData,
            val photoUrisToDelete: List<String>,
        ) : MediaEvent

        /** Open the conversation picker for [data]. */
        data class PickConversation(val data: NewMediaPatientData) : MediaEvent

        /** [data] has been handed over for upload. */
        data class MediaSaved(val data: NewMediaPatientData) : MediaEvent

        /** Ask whether to save or discard the changes (media manage screen). */
        object ShowSaveDiscard : MediaEvent

        /** Ask whether to delete the selected media (media manage screen). */
        object ShowDeleteOptions : MediaEvent

        /** The save went through (media manage screen). */
        object ShowSaveConfirm : MediaEvent
    }

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and emit
     * suspends until every active collector has received it.
     */
    private val _mediaEvents =
        MutableSharedFlow<ViewEffect>()
    val mediaEvents: MutableSharedFlow<ViewEffect> = _mediaEvents

    /** Where the media came from; decides how [sendMedia] finishes. */
    lateinit var mediaMode: MediaSource

    var lastMediaPath: String? = null

    private val _mediaItems = MutableStateFlow<List<MediaPagerItem>>(emptyList())
    private val _mediaCount = MutableStateFlow(0)

    /**
     * Emits again whenever either the list or the count changes. The first state has no items and
     * a count of 0.
     */
    val uiState: Flow<SecureLibraryUiState> = combine(
        _mediaItems, _mediaCount,
    ) { items, count ->
        SecureLibraryUiState(mediaItems = items, mediaCount = count)
    }

    /** The media of the session, shown by the pager and the thumbnails. */
    val mediaItems: MutableStateFlow<List<MediaPagerItem>>
        get() = _mediaItems

    /** The position of the selected item (the pager and thumbnails follow it). */
    val mediaCount: MutableStateFlow<Int>
        get() = _mediaCount

    /** The one-shot events, as the media manage screen collects them. */
    val mediaEventsFlow: SharedFlow<Any>
        get() = mediaEvents

    /** Deletes the selected item (confirmed in the delete dialog). */
    fun deleteCurrentMedia() {
        viewModelScope.launch { removeMediaAt(_mediaCount.value) }
    }

    /** Goes on with the media: sends it to the session's conversation, or lets the user pick one. */
    fun onNextClicked() {
        viewModelScope.launch { sendMedia(mediaData.conversationId) }
    }

    /**
     * Saves the media (the "Save" answer of the save/discard dialog). [data] is the session's
     * patient and consent data, which the save reads itself.
     */
    fun exportUris(data: NewMediaPatientData) {
        viewModelScope.launch { saveMedia() }
    }

    /** Selects the item at [index] (a thumbnail was tapped). */
    fun selectPage(index: Int) {
        _mediaCount.value = index
    }

    /** Gives the selected item [description]; the other items keep theirs. */
    fun updateDescription(description: String) {
        _mediaItems.update { items ->
            items.mapIndexed { index, item ->
                if (index == _mediaCount.value) item.copy(description = description) else item
            }
        }
    }

    /**
     * Starts a session over [mediaList] (the pager items the opener put in the intent) coming from
     * [initialMediaMode], for the conversation [conversationId] when there is one: the list is
     * published first, then the mode and the conversation are recorded (UpdateMediaModeCoroutine).
     */
    suspend fun updateMediaMode(
        context: Context,
        mediaList: List<MediaPagerItem>,
        initialMediaMode: MediaSource,
        conversationId: String?,
    ) {
        _mediaItems.value = mediaList
        mediaMode = initialMediaMode
        lastMediaPath = conversationId
        mediaData = mediaData.copy(conversationId = conversationId)
    }

    /** Patient and consent data attached to the media. */
    var mediaData = NewMediaPatientData(ArrayList(), null, null, null, null)

    /** Deletes the file shown at [index] and removes that item from the list. */
    suspend fun removeMediaAt(index: Int) {
        // Collect the gallery candidate BEFORE deleting
        val galleryCandidate =
            _mediaItems.value[index].displayedMediaPath

        // The file is deleted before the list changes, and an out-of-range index throws before
        // anything is deleted.
        mediaFileManager.deleteFile(galleryCandidate)

        _mediaItems.update { items ->
            items.toMutableList().also {
                it.removeAt(index)
            }
        }
        // This reads the list after the removal above, so removing the last item sets the count to
        // -1. A count already at 0 stays 0, and a count of 3 becomes 2.
        _mediaCount.update { count ->
            when {
                _mediaItems.value.isEmpty() -> -1
                count == 0 -> 0
                else -> count - 1
            }
        }
        // Collectors get the removed index only after both state flows have been updated.
        _mediaEvents.emit(MediaDeleted(index))
    }

    /** Deletes the working copies of the media that differ from their
     *  gallery files, then dismisses the activity. */
    suspend fun deleteUnusedCacheFiles() {
        val candidatePaths = ArrayList<String>()
        for (item in _mediaItems.value) {
            val inUsePath = item.inUsePath
            // Items with no working copy, or whose working copy is the gallery file itself, are
            // skipped, so gallery originals are never deleted here.
            if (inUsePath.isNullOrEmpty() || inUsePath == item.galleryFilePath) continue
            candidatePaths.add(inUsePath)
        }
        mediaFileManager.deleteFiles(candidatePaths)
        // Dismiss is sent only after the deletions have returned.
        _mediaEvents.emit(Dismiss.INSTANCE)
    }

    /** Collects the displayed media into new [NewMediaPatientData] with the
     *  current patient and consent data. */
    fun buildMediaPatientData(conversationId: String?): NewMediaPatientData {
        val httpsPatient = mediaData.patientData
        // A patient with a date of birth is passed on with its basic fields only
        val httpPatient = httpsPatient?.let { patient ->
            if (patient.dateOfBirth != null) {
                PatientData(
                    patient.uid,
                    patient.firstName,
                    patient.lastName,
                    patient.dateOfBirth,
                    patient.gender,
                )
            } else {
                patient
            }
        }

        // Skipped items keep their original index as position, so positions can have gaps. For
        // items [a, no path, c], the positions are 0 and 2.
        val details = _mediaItems.value.mapIndexedNotNull { index, item ->
            val path = item.displayedMediaPath
            if (path.isNullOrEmpty()) return@mapIndexedNotNull null
            // A new random identifier is made on every call, so two builds of the same media never
            // share identifiers.
            MediaDetails(
                fileName = UUID.randomUUID().toString(),
                filePath = path,
                importFilePath = item.galleryFilePath,
                description = item.description,
                imported = item.isImported,
                deleteAfterUpload = item.deleteAfterUpload,
                order = index,
            )
        }.toMutableList()

        if (details.size > 1) {
            details.sortWith(compareBy<MediaDetails> { it.order })
        }

        return NewMediaPatientData(
            mediaDetails = details,
            patientData = httpPatient,
            consent = mediaData.consent,
            conversationId = conversationId,
        )
    }

    /** Queues the media for upload to the secure library and reports it
     *  as saved. */
    suspend fun saveMedia() {
        // Saving to the library is not tied to a conversation.
        val consolidatedData = buildMediaPatientData(null)
        mediaLibraryInteractor.enqueueUpload(consolidatedData)
        analytics.logEvent(
            AnalyticsEvent.BUTTON_CLICK,
            bundleOf(
                AnalyticsParam.FLOW.id to "secure_library",
                AnalyticsParam.BUTTON_ID.id to "save_media",
                AnalyticsParam.NUMBER_OF_FILES.id to consolidatedData.mediaDetails.size.toString(),
            ),
        )
        // The saved event follows the upload enqueue and the analytics log.
        _mediaEvents.emit(
            MediaSaved(consolidatedData)
        )
    }

    /** Saves and sends the media; in other modes the user first picks a
     *  conversation. */
    suspend fun sendMedia(
        conversationId: String?,
    ) {
        val consolidatedData = buildMediaPatientData(conversationId)

        analytics.logEvent(
            AnalyticsEvent.BUTTON_CLICK,
            bundleOf(
                AnalyticsParam.FLOW.id to "message",
                AnalyticsParam.BUTTON_ID.id to "save_and_send_media",
                AnalyticsParam.NUMBER_OF_FILES.id to consolidatedData.mediaDetails.size.toString(),
            ),
        )

        // mediaMode must be set before this call, or reading the lateinit property throws.
        when(mediaMode) {
            MediaSource.GALLERY, MediaSource.CONVERSATION_TAKE_MEDIA -> {
                val photosToDelete = ArrayList<String>()
                val mediaDetails : MutableList<MediaDetails> = consolidatedData
                    .mediaDetails.map {
                        MediaDetails(
                            fileName = it.fileName,
                            filePath = if (it.deleteAfterUpload) {
                                // A file to be deleted after upload that lies outside the app
                                // cache directory is copied into it. The original path goes on the
                                // delete list even when the copy returns null, and in that case
                                // the upload keeps using the original path.
                                if (!it.filePath.startsWith(mediaFileManager.context.cacheDir.absolutePath)) {
                                    val copiedFile = mediaFileManager
                                        .copyToCache(it.filePath)
                                    photosToDelete.add(
                                        it.filePath
                                    )
                                    copiedFile ?: it.filePath
                                } else {
                                    // already in cache
                                    it.filePath
                                }
                            } else {
                                it.filePath
                            },
                            importFilePath = it.importFilePath,
                            description = it.description,
                            imported = it.imported,
                            deleteAfterUpload = it.deleteAfterUpload,
                            order = it.order
                        )
                    }.toMutableList()

                val secureMediaData = consolidatedData.copy(
                    mediaDetails = mediaDetails,
                )
                // The upload is queued before the result is sent, so the activity finishes only
                // after the enqueue returns.
                mediaLibraryInteractor.enqueueUpload(secureMediaData)

                _mediaEvents.emit(
                    FinishWithResult(
                        secureMediaData,
                        photosToDelete,
                    )
                )
            }
            else -> {
                // trigger conversation picker
                _mediaEvents.emit(
                    PickConversation(consolidatedData)
                )
            }
        }
    }
}

/*
 * Holds the photo search state and runs paged searches through MediaRepository. search resets the
 * state to ViewStateNone for an empty query, or sets ViewStateLoading and loads page 0. loadPage
 * merges each fetched page into the current SearchPhotoSuccess list, skipping repeats, or records
 * ViewStateEmpty or SearchPhotoError. uiState and events are read-only views of the mutable flows,
 * which the fragment also writes directly.
 */
package app.search.photos

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import app.consent.state.ViewState
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateNone
import app.repository2.MediaRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import nz.co.dravonia.app.infrastructure.models.MediaModel

class MediaSearchViewModel @ViewModelInject constructor(
    private val mediaRepository: MediaRepository,
) : ViewModel() {

    /**
     * Starts at ViewStateNone, the same state an empty query produces.
     */
    val mutableUiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewStateNone.instance)

    val uiState: StateFlow<ViewState> = mutableUiState

    /**
     * Has no replay or buffer, so an event emitted while no collector is active is dropped.
     */
    val mutableEvents: MutableSharedFlow<Any> = MutableSharedFlow()

    val events: SharedFlow<Any> = mutableEvents

    suspend fun loadPage(startPage: Int, query: String) {
        // startPage arrives as an item count and is rounded up to a page index: 0 items gives page
        // 0, 48 gives page 1, and 90 gives (90+47)/48 = 2.
        val result: Result<List<MediaModel>> =
            mediaRepository.searchMedia(
                // Rounded up: a page with repeats dropped still counts as loaded.
                startPage = (startPage + pageSize - 1) / pageSize,
                query = query,
            )

        result
            .onSuccess { mediaItems: List<MediaModel> ->
                val mediaCurrentList: List<MediaModel> =
                    (uiState.value as? SearchPhotoSuccess)?.media ?: emptyList()

                // Skip items that are already in the current list.
                val mediaNextList: MutableList<MediaModel> = mutableListOf()
                // Repeats are found with contains, so they depend on MediaModel equality.
                mediaItems.forEach { mediaItem: MediaModel ->
                    if (!mediaCurrentList.contains(mediaItem)) {
                        mediaNextList.add(mediaItem)
                    }
                }
                // Newly fetched items are placed after the items already shown.
                val mediaItemsPlusHeader: List<MediaModel> = mediaCurrentList + mediaNextList

                if (mediaItemsPlusHeader.isEmpty()) {
                    mutableUiState.value = ViewStateEmpty.instance
                } else {
                    mutableUiState.value = SearchPhotoSuccess(
                        query,
                        ArrayList(mediaItemsPlusHeader),
                        mediaItems.size == pageSize
                    )
                }
            }
            .onFailure { e: Throwable ->
                mutableUiState.value = SearchPhotoError(e.localizedMessage)
            }
    }

    suspend fun search(query: String) {

        when {
            query.isEmpty() -> {
                mutableUiState.value = ViewStateNone.instance
            }
            else -> {
                mutableUiState.value = ViewStateLoading.instance
                loadPage(
                    startPage = 0,
                    query = query,
                )
            }
        }
    }

    companion object {
        /**
         * Items per page; used both to turn item counts into page indexes and to decide hasMore.
         */
        private const val pageSize: Int = 48
    }
}

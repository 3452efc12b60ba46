package sync

import app.auth2.LibraryCacheState
import app.auth2.MessageListener
import app.medialibrary.MediaLibraryInteractor

/**
 * The media upload repository as its users hold it (the media library screen, message sending, the
 * conversation screen): queues media for upload, uploads it, and keeps the library's cache state.
 * `media.MediaUploadRepository` implements it.
 */
interface MediaUploadRepository : MessageListener, MediaLibraryInteractor {
    /**
     * Set dirty when an upload starts, succeeds or fails; [LibraryCacheState.wipePhotos] asks the
     * library screen to drop what it shows and load again from the first page.
     */
    val uploadState: LibraryCacheState

    /** Queues the stored patient data of a conversation's media for upload again. */
    suspend fun loadPatientData(userId: String, conversationId: String)

    /** Deletes the files of every queued upload, then the queue itself. */
    suspend fun deleteUploadFiles()
}

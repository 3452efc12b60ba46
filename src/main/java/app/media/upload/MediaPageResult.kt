package app.media.upload

import nz.co.dravonia.app.infrastructure.models.MediaModel

/**
 * What [MediaRepository.fetchPage] gives back for one page. The repository names the cases
 * MediaPage / MediaPageEmpty / MediaPageError, the gallery presenter MediaResult.Success / Empty /
 * Error: the same classes.
 */
sealed class MediaResult {
    /**
     * One page: the merged, sorted [media], whether the server may have more ([hasMore]: the page
     * came back full) and the server's [total] count.
     */
    data class Success(val media: List<MediaModel>, val hasMore: Boolean, val total: Int) : MediaResult()

    /** Nothing on the server and nothing waiting to upload. */
    object Empty : MediaResult()

    /** The page could not be fetched; [error] is the cause when one is known. */
    data class Error(val error: Throwable?) : MediaResult()
}

typealias MediaPageResult = MediaResult
typealias MediaPage = MediaResult.Success
typealias MediaPageEmpty = MediaResult.Empty
typealias MediaPageError = MediaResult.Error

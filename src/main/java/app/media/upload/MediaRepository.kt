package app.media.upload

import app.contacts.ContactScope
import app.data.MediaUploadEntity

/**
 * A paged source of the media library: one page of the server's media, merged with what is still
 * waiting to upload.
 */
interface MediaRepository {
    /** Page [page] (48 items a page) of the media that [pageFilter] selects. */
    suspend fun fetchPage(page: Int, pageFilter: ContactScope): MediaPageResult

    /**
     * Every upload stored on the device and not yet sent (the local storage purge keeps their
     * files).
     */
    suspend fun loadAllUploads(): List<MediaUploadEntity>
}

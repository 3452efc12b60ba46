package app.repository2

import app.contacts.ContactScope
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.MediaModel

/**
 * The app's media library repository (implemented by MediaRepositoryImpl over the remote and local
 * media data sources).
 */
interface MediaRepository {

    /** Searches the media library for [query]; [startPage] is the page index (0 is the first). */
    suspend fun searchMedia(startPage: Int, query: String): Result<List<MediaModel>>

    /**
     * One page of the media library ([page] is the page index), limited to [patientId]'s media when
     * given, filtered by [query] when given, and by who created it ([createdBy]).
     */
    suspend fun getMedia(page: Int, patientId: String?, query: String?, createdBy: ContactScope): Result<List<MediaModel>>

    /** The details of one media item. */
    suspend fun getMediaDetails(mediaId: String): Result<MediaDetailsModel>

    /** Deletes one media item. */
    suspend fun deleteMedia(mediaId: String): Result<Unit>

    /** Every media upload stored on the device and not yet sent. */
    suspend fun loadAllUploads(): List<app.data.MediaUploadEntity>
}

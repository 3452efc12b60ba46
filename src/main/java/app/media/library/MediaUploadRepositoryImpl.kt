package app.media.library

import app.media.upload.MediaRepository
import sync.MediaUploadRepository

/**
 * The media library's interactor: the upload repository ([uploads], which does every upload call)
 * together with the paged source of the library's media ([mediaSource]), which the gallery
 * presenter reads its pages from, and the library's repository over the API ([library]: search,
 * details, deletion), which the preview and picker screens read the same provider as.
 */
class MediaUploadRepositoryImpl(
    private val uploads: MediaUploadRepository,
    val mediaSource: MediaRepository,
    private val library: app.repository2.MediaRepository,
) : MediaUploadRepository by uploads, app.repository2.MediaRepository by library

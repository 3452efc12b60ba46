package app.media.library

import app.media.upload.MediaRepository
import sync.MediaUploadRepository

/**
 * The media library's interactor: the upload repository ([uploads], which does every upload call)
 * together with the paged source of the library's media ([mediaSource]), which the gallery
 * presenter reads its pages from.
 */
class MediaUploadRepositoryImpl(
    private val uploads: MediaUploadRepository,
    val mediaSource: MediaRepository,
) : MediaUploadRepository by uploads

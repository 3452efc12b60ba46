package dao

import app.data.MediaUploadEntity

/**
 * The waiting uploads stored under [name] (one row per media item of that upload), in table order;
 * empty when there are none.
 */
suspend fun MediaUploadEntityDao.getPatientDataForMedia(name: String): List<MediaUploadEntity> =
    getAll().filter { it.name == name }

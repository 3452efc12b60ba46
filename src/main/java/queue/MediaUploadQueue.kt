package queue

/**
 * The queue of waiting media uploads as the media upload repository reads and clears it: the
 * upload rows of the encrypted database (`getAll`, `deleteAll`).
 */
typealias MediaUploadQueue = dao.MediaUploadEntityDao

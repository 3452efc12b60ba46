package app.media2

import android.content.Context

/**
 * Keeps the media files the camera and the editors write (in the app cache) and removes them again.
 */
interface MediaFileManager {
    val context: Context

    /** Forgets [path] and deletes its file, when the manager holds it. */
    suspend fun deleteFile(path: String?)

    /** Forgets every path of [paths] and deletes their files. */
    suspend fun deleteFiles(paths: List<String>?)

    /** Copies the file at [path] into the app cache and returns the copy's path, or null. */
    suspend fun copyToCache(path: String): String?
}

package app.media2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import files.FileStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * [MediaFileManager] that keeps the list of saved media paths in shared preferences, so files it
 * wrote can be removed later, also after a restart. It is also the app's [FileStorage], the file
 * store the graph hands to activities and the call service.
 */
class LocalMediaFileManager(
    override val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : MediaFileManager, FileStorage {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Paths of the files this manager saved, in the order they were added. */
    @JvmField
    val savedFiles: MutableList<String> =
        ArrayList(preferences.getStringSet(KEY_SAVED_FILES, emptySet()).orEmpty())

    /** Writes [savedFiles] to the preferences. */
    fun savePreferences() {
        preferences.edit().putStringSet(KEY_SAVED_FILES, savedFiles.toSet()).apply()
    }

    override suspend fun deleteFile(path: String?) {
        withContext(
            ioDispatcher,
            RemoveCachedPathCoroutine(null, path, this) as suspend CoroutineScope.() -> Unit,
        )
    }

    override suspend fun deleteFiles(paths: List<String>?) {
        withContext(
            ioDispatcher,
            RemoveCachedPathsCoroutine(null, paths, this) as suspend CoroutineScope.() -> Unit,
        )
    }

    override suspend fun copyToCache(path: String): String? = withContext(ioDispatcher) {
        val source = File(path)
        // A random name keeps each copy from overwriting an earlier one; the extension is kept.
        val target = File(context.cacheDir, UUID.randomUUID().toString() + "." + source.extension)
        try {
            source.copyTo(target, overwrite = true).path
        } catch (e: Exception) {
            if (target.exists()) {
                target.delete()
            }
            null
        }
    }

    /**
     * Writes [bitmap] as a JPEG under a random name into the app cache and keeps its path with the
     * saved files (so it can be removed later); gives the path, or null when nothing was written.
     */
    suspend fun saveBitmap(bitmap: Bitmap?): String? {
        val path = withContext(ioDispatcher) {
            if (bitmap == null) return@withContext null
            // A random UUID name keeps each save from overwriting an earlier one.
            val file = File(context.cacheDir, UUID.randomUUID().toString())
            try {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            } catch (e: Exception) {
                if (file.exists()) {
                    file.delete()
                }
            }
            if (file.exists()) file.path else null
        } ?: return null
        savedFiles.add(path)
        savePreferences()
        return path
    }

    companion object {
        private const val PREFERENCES_NAME = "local_media_files"
        private const val KEY_SAVED_FILES = "saved_files"

        /** Deletes the file at [path]; a missing file is ignored. */
        @JvmStatic
        fun deleteFile(path: String) {
            File(path).delete()
        }
    }
}

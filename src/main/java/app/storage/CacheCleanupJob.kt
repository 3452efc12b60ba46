/*
 * Deletes entries in the app's cache directory while keeping a set of preserved names. The set
 * holds the lock files from LocalStoragePurger, the file names of stored uploads unless clearAll
 * is set, and the file name of the user's picture if there is one. Only bare file names
 * (File(path).name) are kept, never paths. Directories are removed recursively, and each deletion
 * result is logged.
 */
package app.storage

import app.logging.AppLogger
import java.io.File
import java.util.LinkedHashSet

internal class CacheCleanupJob(
    private val clearAll: Boolean,
    private val purger: LocalStoragePurger,
) {
    suspend fun run() {
        val filteredFiles = if (clearAll) {
            emptyList()
        } else {
            purger.secureLibraryRepo.loadAllUploads().map { upload ->
                File(upload.mediaDetails.filePath).name
            }
        }
        val preservedEntities = LinkedHashSet<String>()
        preservedEntities.addAll(LocalStoragePurger.LOCK_FILE_NAMES)
        preservedEntities.addAll(filteredFiles)
        val userInfo = purger.userInfoRepo.fetchUserInfo()
        userInfo?.picture?.let { File(it).name }?.let { name ->
            preservedEntities.add(name)
        }
        // listFiles returns null if cacheDir is not a readable directory, and then nothing is
        // deleted.
        purger.context.cacheDir.listFiles(ExcludeFileFilter(0, preservedEntities))?.let {
            for (file in it) {
                if (file.isDirectory) {
                    val deleted = file.deleteRecursively()
                    AppLogger.log("delete dir: ${file.name} $deleted")
                } else {
                    val deleted = file.delete()
                    AppLogger.log("delete file: ${file.name} $deleted")
                }
            }
        }
    }
}

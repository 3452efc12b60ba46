/*
 * Deletes files in the private celo_photo_temp directory that pass the filter built from the
 * user's picture path, then removes the directory if it is left empty. getDir creates the
 * directory when it is missing, so that final check can also delete a directory just created.
 */
package app.storage

import app.logging.AppLogger

internal class PhotoTempPurgeJob(private val purger: LocalStoragePurger) {
    suspend fun run() {
        val picture = purger.userInfoRepo.fetchUserInfo()?.picture
        var photoTempDir = purger.context.getDir("celo_photo_temp", 0)
        val listFiles = photoTempDir.listFiles(ExcludeFileFilter(1, picture))
        if (listFiles != null) {
            for (file in listFiles) {
                val deleted = file.delete()
                AppLogger.log("delete file: ${file.name} $deleted")
            }
        }
        // File.delete removes only empty directories, and a null listing skips the deletion.
        if (photoTempDir.listFiles()?.isEmpty() == true) {
            photoTempDir.delete()
        }
    }
}

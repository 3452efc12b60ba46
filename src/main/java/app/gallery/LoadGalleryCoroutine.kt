package app.gallery

import android.content.ContentResolver
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.ui.profile.update.GalleryActivity

/**
 * Loads the device's photo folders for the gallery (launched by GalleryActivity.setupMediaPicker)
 * and puts them, as a list of Directory, in the view model's folders, which the folder list
 * (RecyclerFragment) collects into its DirectoryAdapter. The query runs on the view model's
 * dispatcher.
 */
class LoadGalleryCoroutine(
    private val activity: GalleryActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        @Suppress("UNCHECKED_CAST")
        val selected = (viewModel.selectedImages.value as List<AvailableImage>).mapTo(HashSet()) { it.path }
        val directories = withContext(viewModel.repository) {
            loadDirectories(activity.contentResolver, selected)
        }
        viewModel.folders.value = directories
    }

    /**
     * Every image row (GIFs skipped, as CursorRowMapper kind 0 does), newest first, grouped by the
     * folder that holds the file; a folder is listed at the place of its newest image, and keeps
     * its images newest first. Images already in [selectedPaths] come back selected.
     */
    private fun loadDirectories(resolver: ContentResolver, selectedPaths: Set<String?>): List<Directory> {
        val folders = LinkedHashMap<String, MutableList<AvailableImage>>()
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED)
        resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.MediaColumns.DATE_ADDED + " DESC",
        )?.use { cursor ->
            val rowMapper = CursorRowMapper(cursor, cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA), 0)
            while (cursor.moveToNext()) {
                val row = rowMapper(cursor) ?: continue
                val path = row.first ?: continue
                val folder = File(path).parent ?: continue
                folders.getOrPut(folder) { ArrayList() }
                    .add(AvailableImage(path, path in selectedPaths, row.second.duration))
            }
        }
        return folders.map { (folder, images) -> Directory(folder, File(folder).name, images) }
    }
}

/*
 * Turns a gallery pick into an upload request. The picked files are read from the intent and, when
 * the pick asks for copies to be deleted, swapped for cached copies. Each file then becomes a
 * MediaDetails with a random UUID file name and its list position as order, and the whole list is
 * enqueued on the presenter's interactor.
 */
package app.media4

import android.content.Intent
import gallery.parseGalleryData
import gallery.component1
import gallery.component2
import java.util.ArrayList
import java.util.UUID
import nz.co.dravonia.app.ui.camera.MediaDetails
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

suspend fun MediaLibraryFragment.ImportMediaCoroutine(data: Intent) {
    val session = dataSource.userId

    val context = context

    val (files, copiesToDelete) = data.parseGalleryData()

    // Nothing is queued when the pick holds no files, the fragment has no context, or no user id
    // is available.
    if (files.isEmpty() || context == null || session == null) return

    val deletes = ArrayList<String>()
    val originals = if (copiesToDelete) {
        files.map { original ->
            var source = original
            // Only a file whose copy succeeds is swapped and listed for deletion; a failed copy
            // keeps the original path and leaves that file alone.
            settingsStore.copyToCache(original)?.let { cached ->
                source = cached
                deletes.add(original)
            }
            source
        }
    } else {
        files
    }

    // This runs after every copy is made, so only originals that now have a cached copy are passed
    // on.
    deleteMediaUris(deletes)
    val media = originals.mapIndexed { index, it ->
        MediaDetails(
            fileName = UUID.randomUUID().toString(),
            filePath = it,
            importFilePath = it,
            description = null,
            imported = true,
            deleteAfterUpload = copiesToDelete,
            order = index
        )
    }

    // The items go into a fresh ArrayList, and the other four fields of NewMediaPatientData are
    // left null.
    presenter.mediaLibraryInteractor.enqueueUpload(
        NewMediaPatientData(
            ArrayList(media),
            null,
            null,
            null,
            null
        )
    )
}

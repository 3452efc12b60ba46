package app.media4

import android.content.Intent
import gallery.parseGalleryData
import java.util.ArrayList
import java.util.UUID
import nz.co.dravonia.app.ui.camera.MediaDetails
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/**
 * Nothing is enqueued when no files were picked, the fragment is detached, or no user id is found.
 */
suspend fun MediaLibraryFragment.ImportMediaCoroutine(data: Intent) {
    val session = userInfoRepo.getCurrentUserIdOrJwtSubject()

    val context = context

    val (files, copiesToDelete, _) = data.parseGalleryData()

    if (files.isEmpty() || context == null || session == null) return

    val deletes = ArrayList<String>()
    // Each file is cached first. Only files that copied are queued for deletion; a file that fails
    // to copy keeps its original path.
    val originals = if (copiesToDelete) {
        files.map { original ->
            var source = original
            mediaFileManager.copyToCache(original)?.let { cached ->
                source = cached
                deletes.add(original)
            }
            source
        }
    } else {
        files
    }

    // This runs after every copy attempt, so no original is deleted before its cached copy exists.
    deleteMediaUris(deletes)
    // order keeps the picked sequence; for example, the third file gets order 2.
    val media = originals.mapIndexed { index, it ->
        MediaDetails(
            id = UUID.randomUUID().toString(),
            fileName = it,
            originalFilePath = it,
            patientId = null,
            copied = true,
            copiesToDelete = copiesToDelete,
            order = index
        )
    }

    mediaLibraryInteractor.enqueueUpload(
        NewMediaPatientData(
            ArrayList(media),
            null,
            null,
            null,
            null
        )
    )
}

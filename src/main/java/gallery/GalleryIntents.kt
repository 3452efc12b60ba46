package gallery

import android.content.Intent
import android.os.Build
import app.gallery.GalleryData
import app.patient.IntentExtras

/**
 * The gallery's result carried by this intent (extra "extra-gallery-data"): the picked local files
 * and whether to delete them after import. A missing extra gives an empty GalleryData with false.
 */
fun Intent.parseGalleryData(): GalleryData {
    // SDK 33 itself takes the older getParcelableExtra path.
    val galleryData = if (Build.VERSION.SDK_INT > 33) {
        IntentExtras.readGalleryData(this) as GalleryData?
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<GalleryData>("extra-gallery-data")
    }
    return galleryData ?: GalleryData(ArrayList<String>(), false)
}

/** The picked files' paths. */
operator fun GalleryData.component1(): List<String> = localFiles.filterIsInstance<String>()

/** Whether the picked files are to be deleted once imported. */
operator fun GalleryData.component2(): Boolean = deleteLocalFiles

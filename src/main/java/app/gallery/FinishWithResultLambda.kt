package app.gallery

import android.app.Activity
import android.content.Intent

/**
 * The buttons of the gallery's send dialog: finish the picker with RESULT_OK and the picked
 * [paths] as its GalleryData (extra "extra-gallery-data", read back by parseGalleryData). The
 * result carries one choice besides the paths, deleteLocalFiles: [choice] 1 (the dialog's
 * "Yes, send as photo" button) sets it, 0 ("No") leaves it false.
 */
class FinishWithResultLambda(
    private val activity: Activity,
    private val paths: List<String>,
    private val choice: Int,
) : () -> Unit {
    override fun invoke() {
        val data = Intent().putExtra("extra-gallery-data", GalleryData(ArrayList(paths), choice == 1))
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}

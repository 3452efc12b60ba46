package app.gallery

import android.app.Activity
import android.content.ContentProvider
import android.content.DialogInterface
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.profile.update.GalleryActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.SignedInUser
import org.robolectric.Robolectric
import java.io.File

/**
 * The phone's photos (the media store, which the host lacks): small JPEG files in folders under DCIM, answered as
 * the media store's image rows (path and date added), the last taken first; and the user's steps in the app's
 * gallery (GalleryActivity).
 */
class DevicePhotos : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED)
        return MatrixCursor(columns).apply {
            files.withIndex().reversed().forEach { (i, file) ->
                addRow(columns.map { if (it == MediaStore.MediaColumns.DATA) file.path else 1_700_000_000L + i })
            }
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        var files: List<File> = emptyList()

        /** Puts the photos named "folder/file.jpg" on the phone, in the order taken. */
        fun install(vararg photos: String) {
            val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            files = photos.map { name ->
                File(dcim, name).also { file ->
                    file.parentFile!!.mkdirs()
                    file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
            }
            Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
        }

        /** The Library tab's add button: the app's gallery, photo access allowed. */
        fun openGallery(main: Activity): GalleryActivity {
            main.requireViewById<View>(R.id.nav_library).performClick()
            SignedInUser.idle()
            main.requireViewById<View>(R.id.new_item_fab).performClick()
            return (SignedInUser.next(main) as GalleryActivity).also { AppStart.answerPermissionRequest(it) }
        }

        /** In the gallery, opens [folder], picks its first [count] photos and sends them, keeping them on the phone. */
        fun pick(gallery: GalleryActivity, folder: String, count: Int) {
            SignedInUser.tapView(gallery.window.decorView, folder)
            check(SignedInUser.waitUntil { (gallery.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) >= count })
            val grid = gallery.requireViewById<RecyclerView>(R.id.recycler_view)
            // A tap on a tile's card picks its photo, which joins the strip of picked photos.
            for (i in 0 until count) { (grid.getChildAt(i) as ViewGroup).getChildAt(0).performClick(); SignedInUser.idle() }
            shadowOf(gallery).clickMenuItem(R.id.send)
            // The send dialog's first answer, "No", keeps the photos on the phone.
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            SignedInUser.idle()
        }

        /**
         * Hands the gallery's result to the launcher of [main] that opened it (the system's part). The host's
         * ShadowActivity.receiveResult does not reach a fragment's launcher in the activity's result registry here,
         * so the result goes to the registry as ComponentActivity.onActivityResult hands it.
         */
        fun returnResult(gallery: GalleryActivity, main: Activity) {
            val request = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.component?.className == GalleryActivity::class.java.name }
            (main as androidx.activity.ComponentActivity).activityResultRegistry.dispatchResult(request.requestCode, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
            SignedInUser.idle()
        }
    }
}

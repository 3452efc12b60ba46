/*
 * Three pieces of state drive the screen. A granted flag is seeded from the permissions service. A
 * permission launcher rewrites that flag from the service after the system dialog closes. A photo
 * list is reloaded by produceState off the main thread each time the flag changes. The grid
 * decodes each path once into a small bitmap, and select passes the tapped file to the fragment's
 * callback before closing the sheet.
 */
package app.gallery

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.permissions.PermissionState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The gallery sheet's content (GalleryComposeFragment hands kind 1, the only kind in the tree): asks for the media
 * permission (the fragment's permissions service) when it is not held, then shows the phone's photos (the media
 * store's image rows, newest first, GIFs skipped as CursorRowMapper kind 0 does) in a grid. A tap hands the photo's
 * uri to the sheet's onImageSelected and closes the sheet; a refused permission closes it.
 */
class GalleryPermissionContent(private val fragment: GalleryComposeFragment, private val kind: Int) {
    val content: @Composable () -> Unit = { Photos() }

    @Composable
    private fun Photos() {
        val permissions = fragment.analyticsTracker
        // The flag is seeded from the service rather than set to false, so a screen opened with
        // the permission already held skips the request and loads at once.
        var granted by remember { mutableStateOf(permissions.permissionState != PermissionState.NOT_GRANTED) }
        val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The result map is ignored and the state is read again from the service, so any state
            // other than NOT_GRANTED counts as granted.
            granted = permissions.permissionState != PermissionState.NOT_GRANTED
            if (!granted) fragment.dismiss()
        }
        // Keyed on Unit, so the request is launched once when the content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) { if (!granted) request.launch(permissions.mediaPermissions) }
        // Keyed on granted. When the launcher flips the flag to true, the producer restarts and
        // runs the query. While the flag is false the list stays empty and the grid shows no
        // cells.
        val photos by produceState(emptyList<String>(), granted) {
            if (granted) value = withContext(Dispatchers.IO) { load(fragment.requireContext().contentResolver) }
        }
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.heightIn(max = 480.dp)) {
            items(photos) { path ->
                val bitmap = remember(path) {
                    // With inSampleSize 4, a 4000x3000 photo decodes as 1000x750, one sixteenth of
                    // the pixels. A file that fails to decode gives null and gets no cell.
                    BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = 4 })?.asImageBitmap()
                }
                if (bitmap != null) {
                    Image(
                        bitmap, File(path).name, Modifier.padding(1.dp).aspectRatio(1f).clickable { select(path) },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }

    private fun select(path: String) {
        // When onImageSelected is null, the call is skipped and the sheet still closes.
        @Suppress("UNCHECKED_CAST")
        (fragment.onImageSelected as ((List<Uri?>?) -> Unit)?)?.invoke(listOf(Uri.fromFile(File(path))))
        fragment.dismiss()
    }

    private fun load(resolver: ContentResolver): List<String> {
        val photos = ArrayList<String>()
        resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED),
            null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC",
        )?.use { cursor ->
            val row = CursorRowMapper(cursor, cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA), 0)
            // Rows where the mapper returns null or gives no path are dropped. The list keeps the
            // DATE_ADDED DESC order of the query.
            while (cursor.moveToNext()) row(cursor)?.first?.let { photos += it }
        }
        return photos
    }
}

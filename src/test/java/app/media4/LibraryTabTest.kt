package app.media4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.SignedInUser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Library tab shows its pages' titles and the photos the user uploaded, in the grid under their month; each
 * tile draws its photo (loaded with the user's token), which the image cache keeps encrypted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryTabTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun libraryTabListsTheUsersPhotos() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        // Two photos Ana uploaded from another phone, as the app's upload sends them.
        for (caption in listOf("left knee", "right knee")) ana.uploadPhoto(caption)
        val main = ana.start()

        main.requireViewById<View>(R.id.nav_library).performClick()
        val month = SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(Date())
        val shown = SignedInUser.shownOnceAll(main, "Photos", month)
        assertTrue(shown.toString(), shown.containsAll(listOf("Photos", "Consent forms", "Patient files", month)))
        val grid = main.requireViewById<RecyclerView>(R.id.photo_library_recycler)
        // The month's header and its two photos, the newest first.
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals(3, grid.childCount)
        for ((tile, caption) in listOf(1 to "right knee", 2 to "left knee")) {
            val color = SignedInUser.photoColor(caption)
            SignedInUser.waitUntil { SignedInUser.sameColor(color, SignedInUser.drawnColor(grid.getChildAt(tile))) }
            val drawn = SignedInUser.drawnColor(grid.getChildAt(tile))
            assertTrue("$caption: ${Integer.toHexString(drawn)}", SignedInUser.sameColor(color, drawn))
        }
        // The photos downloaded are kept in the image cache encrypted: no file there is a JPEG (FF D8).
        val cached = java.io.File(main.cacheDir, "glide_encryption").listFiles { file -> file.name.endsWith(".0") }.orEmpty()
        assertEquals(2, cached.size)
        assertTrue(cached.none { it.readBytes().take(2) == listOf(0xFF.toByte(), 0xD8.toByte()) })
    }
}

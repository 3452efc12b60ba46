package app.gallery

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import gallery.component1
import gallery.component2
import gallery.parseGalleryData
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInUser

/** From the Library tab's add button, the user opens a folder of the phone's photos, picks two and sends them to the library. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class GalleryPickJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun twoPhotosPickedFromAFolderAreSent() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        DevicePhotos.install("Camera/IMG_1.jpg", "Camera/IMG_2.jpg", "Camera/IMG_3.jpg", "Screenshots/shot.jpg")
        val main = ana.start()
        val gallery = DevicePhotos.openGallery(main)

        // The phone's folders, each with its count of photos.
        val folders = SignedInUser.shownOnceAll(gallery, "Camera", "Screenshots")
        assertTrue(folders.toString(), folders.containsAll(listOf("Camera", "3", "Screenshots", "1")))
        DevicePhotos.pick(gallery, "Camera", 2)
        assertEquals(2, gallery.requireViewById<RecyclerView>(R.id.recycler_view_2).adapter!!.itemCount)

        // The gallery closes with the two newest photos of the folder, to be kept on the phone.
        assertTrue(gallery.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        val (paths, deleteLocalFiles) = shadowOf(gallery).resultIntent.parseGalleryData()
        assertEquals(listOf("IMG_3.jpg", "IMG_2.jpg"), paths.map { it.substringAfterLast('/') })
        assertEquals(false, deleteLocalFiles)
        // Back in the library, the two photos show in the grid under the month's header.
        DevicePhotos.returnResult(gallery, main)
        assertTrue(SignedInUser.waitUntil { main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.adapter?.itemCount == 3 })
    }
}

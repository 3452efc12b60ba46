package app.gallery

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
import start.SignedInUser

/** Job 54: from the Library tab's add button, the user opens a folder of the phone's photos, picks two and sends them to the library. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class GalleryPickJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun twoPhotosPickedFromAFolderGoToTheLibrary() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        DevicePhotos.install("Camera/IMG_1.jpg", "Camera/IMG_2.jpg", "Camera/IMG_3.jpg", "Screenshots/shot.jpg")
        val main = ana.start()
        val gallery = DevicePhotos.openGallery(main)

        // The phone's folders, each with its count of photos.
        val folders = SignedInUser.shownOnceAll(gallery, "Camera", "Screenshots")
        assertTrue(folders.toString(), folders.containsAll(listOf("Camera", "3", "Screenshots", "1")))
        DevicePhotos.pick(gallery, main, "Camera", 2)
        assertEquals(2, gallery.requireViewById<RecyclerView>(R.id.recycler_view_2).adapter!!.itemCount)

        // The two photos show in the library's grid under the month's header.
        assertTrue(SignedInUser.waitUntil { main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.adapter?.itemCount == 3 })
    }
}

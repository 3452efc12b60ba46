package app.media2

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.MediaSectionAdapter
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * Two photos taken with the main screen's camera open the media manage screen with both; a caption goes on
 * each, the field showing each page's own, and Save uploads both with their captions; the screen closes to the
 * Library, which lists them and nothing else.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class MediaManageJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun twoPhotosAreCaptionedAndSaved() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val main = ana.start()
        val manage = CameraStart.twoPhotos(main)

        // The newest photo is shown: its caption; then the first photo's thumbnail, and its caption.
        val caption = manage.requireViewById<EditText>(R.id.description)
        caption.setText("right knee")
        val thumbnails = manage.requireViewById<RecyclerView>(R.id.avatarBadge)
        assertTrue(SignedInUser.waitUntil { thumbnails.childCount == 2 })
        thumbnails.getChildAt(0).performClick()
        SignedInUser.idle()
        assertEquals(0, manage.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.footerText).currentItem)
        // The field follows the page: the first photo has no caption yet; back on the second, its own shows.
        assertEquals("", caption.text.toString())
        caption.setText("left knee")
        thumbnails.getChildAt(1).performClick()
        SignedInUser.idle()
        assertEquals("right knee", caption.text.toString())

        // Save: both go up with their captions, the screen closes to the Library.
        manage.requireViewById<View>(R.id.saveSendButton).performClick()
        assertTrue(SignedInUser.waitUntil { manage.isFinishing })
        CameraStart.closeTo(manage, main)
        assertTrue(SignedInUser.waitUntil { TestBackend.get().store.media.size == 2 })
        val store = TestBackend.get().store.media
        assertEquals(setOf("left knee", "right knee"), store.map { it.data["description"].asString }.toSet())
        assertTrue(store.all { it.createdBy == ana.userId && it.contentType == "image/jpeg" && it.file.isNotEmpty() })
        assertEquals(R.id.nav_library, main.requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNav).selectedItemId)
        // The grid: the two uploaded photos, no tile left of their uploads.
        fun shown() = (main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.adapter as MediaSectionAdapter?)?.sections.orEmpty()
            .flatMap { it.media }.map { it as MediaModel }.map { it.id }.sorted()
        SignedInUser.waitUntil { shown() == store.map { it.id }.sorted() }
        SignedInUser.idle(1500)
        assertEquals(store.map { it.id }.sorted(), shown())
    }
}

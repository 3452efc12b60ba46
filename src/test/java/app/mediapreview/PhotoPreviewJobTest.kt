package app.mediapreview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser

/** Job 59: a photo tapped in the library's grid opens its preview, with its caption; a swipe shows the next photo's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class PhotoPreviewJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun tappedPhotoOpensItsPreviewAndSwipesToTheNext() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        for (caption in listOf("left knee", "right knee")) ana.uploadPhoto(caption)
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_library).performClick()
        SignedInUser.waitUntil { main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.childCount == 3 }
        val grid = main.requireViewById<RecyclerView>(R.id.photo_library_recycler)

        // The newest photo comes first, after its month's header.
        grid.getChildAt(1).performClick()
        val preview = SignedInUser.next(main)
        assertTrue("opened $preview", preview is PhotoPreviewActivity)
        val shown = SignedInUser.shownOnceAll(preview!!, "right knee")
        assertTrue(shown.toString(), "right knee" in shown && shown.any { "Ana Moana" in it })

        val pager = preview.requireViewById<ViewPager2>(R.id.media_pager)
        assertEquals(2, pager.adapter!!.itemCount)
        pager.setCurrentItem(1, false)
        val next = SignedInUser.shownOnceAll(preview, "left knee")
        assertTrue(next.toString(), "left knee" in next)
    }
}

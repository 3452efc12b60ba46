package app.media.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.library.media.details.MediaDetailsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInUser

/** Job 60: a photo's details, opened from its preview, show its caption and patient. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class MediaDetailsJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun detailsShowCaptionAndPatient() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        ana.uploadPhoto("left knee", """{"uid":"NHI1234","firstName":"Mere","lastName":"Tane"}""")
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_library).performClick()
        SignedInUser.waitUntil { main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.childCount == 2 }
        main.requireViewById<RecyclerView>(R.id.photo_library_recycler).getChildAt(1).performClick()
        val preview = SignedInUser.next(main)!!
        SignedInUser.shownOnceAll(preview, "left knee")

        shadowOf(preview).clickMenuItem(R.id.menu_item_photo_download)
        val details = SignedInUser.next(preview)
        assertTrue("opened $details", details is MediaDetailsActivity)
        val shown = SignedInUser.shownOnceAll(details!!, "left knee", "Mere Tane")
        assertTrue(shown.toString(), "left knee" in shown && "Mere Tane" in shown)
    }
}

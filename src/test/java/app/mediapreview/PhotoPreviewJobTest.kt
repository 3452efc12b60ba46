package app.mediapreview

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.media2.CameraStart
import chat.ChatStart
import com.google.gson.JsonObject
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.library.media.details.MediaDetailsActivity
import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity
import nz.co.dravonia.app.ui.widgets.messagelist.MediaMessageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.SignedInUser
import start.TestBackend

/**
 * A photo tapped in the library's grid opens its preview, which draws the photo, with its caption; a swipe
 * shows the next photo's. Its menu's Delete keeps a copy in the app's cache and opens it; its details' Delete removes
 * it at the backend and from the grid. A chat photo's preview (a local file) closes on Remove.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val color = SignedInUser.photoColor("right knee")
        SignedInUser.waitUntil { photoShown(preview)?.let { SignedInUser.sameColor(color, SignedInUser.drawnColor(it)) } == true }
        val drawn = SignedInUser.drawnColor(photoShown(preview)!!)
        assertTrue(Integer.toHexString(drawn), SignedInUser.sameColor(color, drawn))

        val pager = preview.requireViewById<ViewPager2>(R.id.media_pager)
        assertEquals(2, pager.adapter!!.itemCount)
        pager.setCurrentItem(1, false)
        val next = SignedInUser.shownOnceAll(preview, "left knee")
        assertTrue(next.toString(), "left knee" in next)
    }

    @Test
    fun deleteRemovesThePhotoAtTheBackend() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        ana.uploadPhoto("left knee")
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_library).performClick()
        SignedInUser.waitUntil { main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.childCount == 2 }
        main.requireViewById<RecyclerView>(R.id.photo_library_recycler).getChildAt(1).performClick()
        val preview = SignedInUser.next(main)!!
        SignedInUser.shownOnceAll(preview, "left knee")

        // The menu's Delete (menu_item_photo_delete, as the first commit has it) downloads the photo into the app's
        // cache, through the app's file provider, and opens that copy in the phone's viewer.
        shadowOf(preview).clickMenuItem(R.id.menu_item_photo_delete)
        var opened: Intent? = null
        SignedInUser.waitUntil { (opened ?: shadowOf(preview).nextStartedActivity).also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        val copy = preview.contentResolver.openInputStream(opened!!.data!!)!!.use { BitmapFactory.decodeStream(it) }
        assertTrue(SignedInUser.sameColor(SignedInUser.photoColor("left knee"), copy.getPixel(32, 32)))

        // Its details' Delete removes it at the backend; the preview then closes, telling the library it is gone.
        shadowOf(preview).clickMenuItem(R.id.menu_item_photo_download)
        val details = SignedInUser.next(preview)
        assertTrue("opened $details", details is MediaDetailsActivity)
        SignedInUser.shownOnceAll(details!!, "left knee")
        SignedInUser.tap(details, details.getString(R.string.delete))
        SignedInUser.waitUntil { details.isFinishing }
        assertTrue(TestBackend.get().store.media.none { it.createdBy == ana.userId })
        val request = generateSequence { shadowOf(preview).nextStartedActivityForResult }.first { it.intent.component?.className == MediaDetailsActivity::class.java.name }
        (preview as androidx.activity.ComponentActivity).activityResultRegistry.dispatchResult(request.requestCode, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        SignedInUser.idle()
        assertTrue(preview.isFinishing)
        assertTrue(shadowOf(preview).resultIntent.getBooleanExtra(PhotoPreviewActivity.IS_DELETED_KEY, false))
        // Back in the Library, the photo has left the grid.
        CameraStart.closeTo(preview, main)
        assertTrue(SignedInUser.waitUntil { main.requireViewById<RecyclerView>(R.id.photo_library_recycler).adapter!!.itemCount == 0 })
    }

    @Test
    fun removeClosesAChatPhotosPreview() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        ChatStart.store.post(ward, ben.userId, "", null, null, null, "Photo").metadata = JsonObject().apply { addProperty("photoId", "photo-of-bed-3") }
        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        var photo: MediaMessageView? = null
        ChatStart.waitFor("the photo's message") {
            photo = ChatStart.messageRows(conversation).flatMap { ChatStart.views(it) }.filterIsInstance<MediaMessageView>().firstOrNull { it.isShown }
            photo != null
        }
        photo!!.performClick()
        val preview = ChatStart.follow(conversation, PhotoPreviewActivity::class.java)

        // A chat's photo is a file of the phone (its id is its path): Remove removes it and closes the preview.
        shadowOf(preview).clickMenuItem(R.id.menu_item_photo_preview_remove)
        assertTrue(preview.isFinishing)
        assertTrue(shadowOf(preview).resultIntent.getBooleanExtra(PhotoPreviewActivity.IS_DELETED_KEY, false))
    }

    /** The photo view of the page shown, once it holds its image. */
    private fun photoShown(preview: android.app.Activity): SubsamplingScaleImageView? {
        fun find(v: View): SubsamplingScaleImageView? = when {
            !v.isShown -> null
            v is SubsamplingScaleImageView -> v.takeIf { it.hasImage() && it.width > 0 }
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(preview.window.decorView)
    }
}

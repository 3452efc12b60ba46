package app.media2

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ja.burhanrashid52.photoeditor.PhotoEditorView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.CameraStandIn
import start.SignedInUser

/**
 * On the media manage screen the brush opens the shown photo in the editor; a stroke drawn on it and saved
 * puts the edited photo in its place (a new file, the stroke on it), the other photo as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    /** Whether two colours are alike (a JPEG keeps a colour near, not exact). */
    private fun near(expected: Int, actual: Int) =
        listOf(16, 8, 0).all { shift -> Math.abs((expected shr shift and 0xFF) - (actual shr shift and 0xFF)) < 24 }

    private fun photos(manage: android.app.Activity) =
        (manage.requireViewById<ViewPager2>(R.id.footerText).adapter as MediaPagerAdapter).items.map { it.displayedMediaPath!! }

    @Test
    fun theBrushDrawsOnAPhoto() {
        val main = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana").start()
        val manage = CameraStart.twoPhotos(main)
        val before = photos(manage)

        manage.requireViewById<View>(R.id.brush).performClick()
        assertTrue(SignedInUser.waitUntil { manage.findViewById<PhotoEditorView>(R.id.photo_editor_view)?.let { it.isShown && it.height > 0 } == true })
        val layer = manage.requireViewById<PhotoEditorView>(R.id.photo_editor_view).brushDrawingView
        // A finger across the middle of the photo.
        val start = SystemClock.uptimeMillis()
        val y = layer.height / 2f
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to layer.width / 4f, MotionEvent.ACTION_MOVE to layer.width / 2f,
                MotionEvent.ACTION_UP to layer.width * 3 / 4f)) {
            layer.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
            SignedInUser.idle()
        }
        manage.requireViewById<View>(R.id.action_button).performClick()

        // Back on the media: the second photo is the edited one, a new file with the stroke; the first is as it was.
        assertTrue(SignedInUser.waitUntil { manage.findViewById<View>(R.id.footerText)?.isShown == true && photos(manage) != before })
        val after = photos(manage)
        assertEquals(before[0], after[0])
        assertNotEquals(before[1], after[1])
        // The saved photo is the photo at its own size: its colour above the stroke, the brush's black across its middle.
        val edited = BitmapFactory.decodeFile(after[1])
        val original = BitmapFactory.decodeFile(before[1])
        assertEquals(original.width to original.height, edited.width to edited.height)
        assertTrue(near(CameraStandIn.PICTURE_COLOUR, edited.getPixel(edited.width / 2, edited.height / 4)))
        assertTrue(near(Color.BLACK, edited.getPixel(edited.width / 2, edited.height / 2)))
        assertTrue(near(CameraStandIn.PICTURE_COLOUR, original.getPixel(original.width / 2, original.height / 2)))
    }
}

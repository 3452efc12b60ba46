package app.search.photos

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.library.media.search.SearchPhotoActivity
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

/**
 * The library's search finds the user's photo by its caption, and its tile draws the photo; a second word shows
 * only its own finds, and a word nothing has says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchPhotoJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun searchFindsAPhotoByItsCaption() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        for (caption in listOf("left knee", "right elbow")) ana.uploadPhoto(caption)
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_library).performClick()
        SignedInUser.waitUntil { main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.childCount == 3 }

        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = SignedInUser.next(main)
        assertTrue("opened $search", search is SearchPhotoActivity)
        // The toolbar's search: tapped open, a word typed and sent.
        val item = shadowOf(search!!).optionsMenu.findItem(R.id.search_bar)
        item.expandActionView()
        (item.actionView as SearchView).setQuery("elbow", true)
        SignedInUser.waitUntil { (search.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) > 0 }

        val results = search.requireViewById<RecyclerView>(R.id.recycler)
        // The month's header and the one photo captioned "right elbow".
        assertEquals(2, results.adapter!!.itemCount)
        val color = SignedInUser.photoColor("right elbow")
        SignedInUser.waitUntil { results.childCount == 2 && SignedInUser.sameColor(color, SignedInUser.drawnColor(results.getChildAt(1))) }
        val drawn = SignedInUser.drawnColor(results.getChildAt(1))
        assertTrue(Integer.toHexString(drawn), SignedInUser.sameColor(color, drawn))

        // The word cleared and another sent: only its photo shows.
        val box = item.actionView as SearchView
        box.setQuery("", false)
        box.setQuery("knee", true)
        val knee = SignedInUser.photoColor("left knee")
        SignedInUser.waitUntil { results.childCount == 2 && SignedInUser.sameColor(knee, SignedInUser.drawnColor(results.getChildAt(1))) }
        assertEquals(2, results.adapter!!.itemCount)
        assertTrue(SignedInUser.sameColor(knee, SignedInUser.drawnColor(results.getChildAt(1))))

        // A word no photo has: the screen says so.
        box.setQuery("", false)
        box.setQuery("wrist", true)
        val none = SignedInUser.shownOnceAll(search, search.getString(R.string.no_results))
        assertTrue(none.toString(), search.getString(R.string.no_results) in none)
        assertTrue(!results.isShown || results.adapter!!.itemCount == 0)
    }
}

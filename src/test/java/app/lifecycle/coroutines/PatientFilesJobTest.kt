package app.lifecycle.coroutines

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.library.documents.SearchPatientFileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/** The Library tab's patient files page lists the user's patient files; its Search finds one by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class PatientFilesJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun patientFilesAreListedAndFoundByName() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val patient = JsonObject().apply { addProperty("uid", "ABC1234"); addProperty("firstName", "Jane"); addProperty("lastName", "Doe") }
        val store = TestBackend.get().store
        store.addPatientFile(ana.userId, "Discharge summary", "Ward 5, bed 3", patient, "%PDF-1.4".toByteArray())
        store.addPatientFile(ana.userId, "Referral letter", "Cardiology", patient, "%PDF-1.4".toByteArray())
        val main = ana.start()

        main.requireViewById<View>(R.id.nav_library).performClick()
        SignedInUser.shownOnceAll(main, "No media yet")
        SignedInUser.tapView(main.window.decorView, "Patient files")
        // Test host: Robolectric runs view animations in a frame's animation step, before its layout (a device runs
        // them while drawing), so the spinner's reset after the first load asks for layout while the page still holds
        // the rows' pending request, and neither goes further; the list asks again, as the reset's request does on a device.
        val list = main.requireViewById<RecyclerView>(R.id.documents_recycler_view)
        SignedInUser.waitUntil { list.adapter!!.itemCount == 2 }
        list.requestLayout()
        val listed = SignedInUser.shownOnceAll(main, "Discharge summary", "Referral letter")
        assertTrue(listed.toString(), listed.containsAll(listOf("Discharge summary", "Referral letter")))
        shadowOf(main).clickMenuItem(R.id.menuItemSearch)
        val search = SignedInUser.next(main) as SearchPatientFileActivity
        (shadowOf(search).optionsMenu.findItem(R.id.action_search).actionView as SearchView).setQuery("discharge", true)
        val shown = SignedInUser.shownOnceAll(search, "Discharge summary")
        assertTrue(shown.toString(), "Discharge summary" in shown && "Referral letter" !in shown)
    }

    @Test
    fun moreThanThreePagesOfFilesAreListedOnceEach() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val patient = JsonObject().apply { addProperty("uid", "ABC1234"); addProperty("firstName", "Jane"); addProperty("lastName", "Doe") }
        val names = (1..150).map { "Scan %03d".format(it) }
        names.forEach { TestBackend.get().store.addPatientFile(ana.userId, it, "Radiology", patient, "%PDF-1.4".toByteArray()) }
        val main = ana.start()

        main.requireViewById<View>(R.id.nav_library).performClick()
        SignedInUser.shownOnceAll(main, "No media yet")
        SignedInUser.tapView(main.window.decorView, "Patient files")
        val list = main.requireViewById<RecyclerView>(R.id.documents_recycler_view)
        SignedInUser.waitUntil { list.adapter!!.itemCount > 0 }
        list.requestLayout()
        // The user scrolls down until no more rows come, reading each row's name on the way.
        val rows = HashMap<Int, String>()
        var count = -1
        while (count != list.adapter!!.itemCount || list.canScrollVertically(1)) {
            count = list.adapter!!.itemCount
            for (i in 0 until list.childCount) SignedInUser.shownTexts(list.getChildAt(i)).firstOrNull { it.startsWith("Scan ") }
                ?.let { rows[list.getChildAdapterPosition(list.getChildAt(i))] = it }
            list.scrollBy(0, list.height)
            SignedInUser.idle()
        }
        assertEquals(150, list.adapter!!.itemCount)
        assertEquals(names, rows.values.sorted())
    }
}

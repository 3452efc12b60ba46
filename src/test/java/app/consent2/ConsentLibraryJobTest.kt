/*
 * Robolectric end-to-end test of the Library tab's consent forms page and its patient search. Two
 * users sign up, the second joins the first's workspace through its invitation code, and both
 * upload forms. The search therefore has forms for one patient made by the signed-in user and by a
 * colleague, plus a form for another patient. The test drives the main activity, then the search
 * activity and its two tab pages, and waits on shown texts between steps because loading is
 * asynchronous.
 */
package app.consent2

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.library.consent.search.SearchConsentFormActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInUser

/**
 * The Library tab's consent forms page lists the user's forms; its search finds a patient's forms, the
 * user's own on one tab and those a colleague made in their workspace on the other, and says when there are none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class ConsentLibraryJobTest {
    /**
     * Clears work queued during the test so it does not carry into the next test.
     */
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun consentFormsAreListedAndFoundByPatient() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val ward = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!
        val bo = SignedInUser.signUp("bo@ward5.example", "Bo", "Tane")
        // The join code is the part of the invitation URI after "code=". The second user acts on
        // it, so they are a workspace member before they upload.
        bo.api("POST", "api/v2/invitations/" + ward["invitationUri"].asString.substringAfter("code=") + "/act", "{}")
        bo.uploadConsentForm("NHI1234", "Jane", ward["id"].asString)
        // Both users upload a form for the same patient into the same workspace. The form for the
        // other patient gives the search something it must leave out.
        ana.uploadConsentForm("NHI1234", "Jane", ward["id"].asString)
        ana.uploadConsentForm("NHI5678", "Mere", ward["id"].asString)
        val main = ana.start()

        main.requireViewById<View>(R.id.nav_library).performClick()
        // The Library opens on its media page, which is empty for these users, before the consent
        // forms tab is chosen.
        SignedInUser.shownOnceAll(main, "No media yet")
        SignedInUser.tapView(main.window.decorView, "Consent forms")
        val shown = SignedInUser.shownOnceAll(main, "NHI1234", "NHI5678")
        assertTrue(shown.toString(), shown.containsAll(listOf("NHI1234", "NHI5678")))

        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = SignedInUser.next(main) as SearchConsentFormActivity
        (shadowOf(search).optionsMenu.findItem(R.id.action_search).actionView as SearchView).setQuery("NHI1234", true)
        val mine = SignedInUser.shownOnceAll(search, "NHI1234", "Ana Moana")
        // The first tab lists only the signed-in user's form for the searched patient: neither the
        // other patient nor the colleague's name appears.
        assertTrue(mine.toString(), "NHI5678" !in mine && "Bo Tane" !in mine)
        SignedInUser.tapView(search.window.decorView, search.getString(R.string.consent_list_fragment_tab_name_you_can_edit))
        SignedInUser.shownOnceAll(search, "Bo Tane")
        // The shown tab's page: the forms colleagues made.
        val page = search.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .single { it.arguments?.getBoolean("isCreatedByMe") == false }
        // On the colleague page, the first two texts are the patient id and the creator's name.
        // The item count of 1 shows that only the colleague's form is listed there.
        assertEquals(listOf("NHI1234", "Bo Tane"), SignedInUser.shownTexts(page.requireView()).take(2))
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.list)!!.adapter!!.itemCount)

        // A patient with no forms: the page says so.
        (shadowOf(search).optionsMenu.findItem(R.id.action_search).actionView as SearchView).setQuery("NHI0000", true)
        val none = search.getString(R.string.empty_state_message_2)
        // The new search reloads asynchronously, so the test waits for the empty-state message
        // before checking that it is the page's only text.
        SignedInUser.waitUntil { none in SignedInUser.shownTexts(page.requireView()) }
        assertEquals(listOf(none), SignedInUser.shownTexts(page.requireView()))
    }
}

/*
 * Drives the real app against the test backend through SignedInUser: signs up, creates a workspace
 * over the API, opens its details and follows the leave dialog into AddPrimaryEmailActivity. Each
 * text entry or tap is followed by idling, so queued work and responses settle before the next
 * step reads the screen. The correct code is taken from the backend store's record of codes sent.
 */
package nz.co.dravonia.app.clean.presentation.profile

import android.widget.EditText
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SignedInUser
import start.TestBackend

/**
 * Leaving her last primary workspace (edit-workspace screen) asks for a primary e-mail; she enters a new
 * one, the code from the backend's outbox confirms it (a wrong one is refused) and the account's e-mail changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class AddPrimaryEmailTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun confirmsANewPrimaryEmail() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        // The workspace is created over the REST API, and its id is read from the JSON reply.
        val id = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!["id"].asString
        val edit = SignedInUser.workspaceDetails(ana.start(), id)

        SignedInUser.tapView(edit.window.decorView, "Leave workspace")
        SignedInUser.tapView(ShadowDialog.getLatestDialog().window!!.decorView, "Add primary e-mail")
        val add = SignedInUser.next(edit) as AddPrimaryEmailActivity
        SignedInUser.idle(1000)
        assertTrue("Workspace details" in SignedInUser.shownTexts(add.window.decorView))

        // The new address is set, then the screen idles so the entry is registered before Next is
        // tapped.
        add.requireViewById<EditText>(R.id.join_email).setText("ana.moana@example.org")
        SignedInUser.idle()
        SignedInUser.tapView(add.window.decorView, "Next")
        SignedInUser.idle(1000)
        val shown = SignedInUser.shownTexts(add.window.decorView)
        assertTrue(shown.toString(), shown.any { "ana.moana@example.org" in it })

        // The code field has no id lookup here; it is found by its view tag.
        val code = add.window.decorView.findViewWithTag<EditText>("binding_1")
        // A code that was never sent must be refused with the error text before the real one is
        // tried.
        code.setText("000000")
        SignedInUser.idle()
        SignedInUser.tapView(add.window.decorView, "Confirm")
        assertTrue(SignedInUser.waitUntil { "The code is not valid." in SignedInUser.shownTexts(add.window.decorView) })
        SignedInUser.idle(2500)

        // The code the backend actually sent to the new address.
        code.setText(TestBackend.get().store.lastCodeSentTo("ana.moana@example.org"))
        SignedInUser.idle()
        SignedInUser.tapView(add.window.decorView, "Confirm")
        assertTrue(SignedInUser.waitUntil { add.isFinishing })
        // The change is checked on the backend account, not only on screen.
        assertEquals("ana.moana@example.org", ana.account.email)
    }
}

/*
 * Drives a two-user flow through the running app: one account creates a workspace through its API,
 * and a second account starts the app and opens the workspace's invitationUri as a deep link. Each
 * screen reached is followed from the activity that started it. The test idles for 1000 after each
 * action before checking, and it checks three places: the sheet's text, the member's own API view,
 * and the invitations that TestBackend's store recorded.
 */
package app.ui.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.workspace.WorkspaceInviteActivity
import nz.co.dravonia.app.ui.connection.addColleagues.EmailInviteActivity
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * A colleague follows the invitation link a workspace's creator shared; the invitation sheet names the
 * workspace, joining makes them a member, and the sheet's button opens the workspace's profile. From its invite page
 * they invite a colleague by e-mail, which reaches the backend as the workspace's invitation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class WorkspaceInvitationLinkTest {
    /**
     * Runs after every test, so work that SignedInUser queued here does not carry into the next
     * test.
     */
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun theSharedLinkJoinsTheWorkspaceAndOpensIt() {
        // Ana creates the workspace, so the invitation is hers; its id and invitationUri are read
        // from the JSON that the POST returns.
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val workspace = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!
        val bo = SignedInUser.signUp("bo@clinic.example", "Bo", "Tane")
        val main = bo.start()

        main.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(workspace["invitationUri"].asString)))
        SignedInUser.idle(1000)
        val sheet = main.supportFragmentManager.findFragmentByTag("InviteDialogFragment") as InvitationLinkFragment
        assertEquals("Ward 5", sheet.binding.counterText.text.toString())

        // The same primaryButton is clicked twice; this first click joins, which is checked
        // through Bo's own API view of the workspace.
        sheet.binding.primaryButton.performClick()
        SignedInUser.idle(1000)
        assertNotNull(bo.api("GET", "api/v2/user/workspaces/" + workspace["id"].asString))

        // After joining, the second click starts the workspace profile instead.
        sheet.binding.primaryButton.performClick()
        val profile = SignedInUser.next(main) as WorkspaceProfileActivity
        SignedInUser.idle(1000)
        assertTrue(SignedInUser.shownTexts(profile.window.decorView).toString(), "Ward 5" in SignedInUser.shownTexts(profile.window.decorView))

        profile.requireViewById<View>(R.id.refresh_list_material_button_2).performClick()
        val invitePage = SignedInUser.next(profile) as WorkspaceInviteActivity
        SignedInUser.idle(1000)
        invitePage.requireViewById<View>(R.id.invite_via_email).performClick()
        val byEmail = SignedInUser.next(invitePage) as EmailInviteActivity
        byEmail.requireViewById<EditText>(R.id.first_email_input_layout).setText("eve@clinic.example")
        byEmail.requireViewById<View>(R.id.add_button).performClick()
        SignedInUser.idle(1000)
        // The store's invited map is keyed by workspace id and must hold exactly Eve's address.
        assertEquals(listOf("eve@clinic.example"), TestBackend.get().store.invited[workspace["id"].asString])
    }
}

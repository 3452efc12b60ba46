package app.ui.profile

import android.content.Intent
import android.net.Uri
import nz.co.dravonia.app.CoreApplication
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

/**
 * Job 87: a colleague follows the invitation link a workspace's creator shared; the invitation sheet names the
 * workspace, joining makes them a member, and the sheet's button opens the workspace's profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class WorkspaceInvitationLinkTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun theSharedLinkJoinsTheWorkspaceAndOpensIt() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val workspace = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!
        val bo = SignedInUser.signUp("bo@clinic.example", "Bo", "Tane")
        val main = bo.start()

        main.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(workspace["invitationUri"].asString)))
        SignedInUser.idle(1000)
        val sheet = main.supportFragmentManager.findFragmentByTag("InviteDialogFragment") as InvitationLinkFragment
        assertEquals("Ward 5", sheet.binding.counterText.text.toString())

        sheet.binding.primaryButton.performClick()
        SignedInUser.idle(1000)
        assertNotNull(bo.api("GET", "api/v2/user/workspaces/" + workspace["id"].asString))

        sheet.binding.primaryButton.performClick()
        val profile = SignedInUser.next(main) as WorkspaceProfileActivity
        SignedInUser.idle(1000)
        assertTrue(SignedInUser.shownTexts(profile.window.decorView).toString(), "Ward 5" in SignedInUser.shownTexts(profile.window.decorView))
    }
}

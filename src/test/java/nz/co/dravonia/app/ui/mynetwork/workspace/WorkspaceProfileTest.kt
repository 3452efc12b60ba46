/*
 * Drives the workspace profile screen against a test backend. One member creates a workspace with
 * a team or departments, a second joins with the invitation code, and the first opens the profile
 * through the main screen's navigator. The first test then leaves the workspace from the details
 * screen and its confirmation dialog, and checks that the backend no longer serves the workspace
 * to her. The second test checks that each department's name sits directly above its members'
 * rows. Both tests depend on the order in which shownTexts lists the window's texts.
 */
package nz.co.dravonia.app.ui.mynetwork.workspace

import nz.co.dravonia.app.CoreApplication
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
 * A member opens their workspace's profile from the main screen (as the profile screen's workspace row does:
 * that opener waits in the pending profile screen): it shows the workspace, its teams and its colleagues. She leaves
 * it from its details: the page after it shows the e-mail her account keeps, and Done closes the details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w411dp-h891dp")
class WorkspaceProfileTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun showsTheWorkspaceItsTeamsAndColleagues() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val workspace = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!
        val id = workspace["id"].asString
        ana.api("POST", "api/v2/workspaces/$id/teams", """{"name":"Night shift","description":"Nights on ward 5"}""")
        val bo = SignedInUser.signUp("bo@ward5.example", "Bo", "Tane")
        // The invitation code is the part of invitationUri after "code=". Confirming it makes Bo a
        // member, so Ana's profile has a colleague to list.
        bo.api("POST", "api/v2/invitations/" + workspace["invitationUri"].asString.substringAfter("code=") + "/act", """{"isConfirmed":true}""")
        val main = ana.start()

        main.navigator.openWorkspaceProfile(main, id)
        val profile = SignedInUser.next(main) as WorkspaceProfileActivity
        SignedInUser.waitUntil { SignedInUser.shownTexts(profile.window.decorView).any { "Bo Tane" in it } }
        val shown = SignedInUser.shownTexts(profile.window.decorView)
        assertTrue(shown.toString(), "Ward 5" in shown && "Night shift" in shown && shown.any { "Bo Tane" in it })

        SignedInUser.tapView(profile.window.decorView, "Details")
        val edit = SignedInUser.next(profile)!!
        SignedInUser.idle(1500)
        SignedInUser.tapView(edit.window.decorView, "Leave workspace")
        // The first tap only opens a confirmation dialog. This second tap presses the button with
        // the same label on the latest dialog, and only then is "Workspace left" expected.
        SignedInUser.tapView(ShadowDialog.getLatestDialog().window!!.decorView, "Leave workspace")
        assertTrue(SignedInUser.waitUntil { "Workspace left" in SignedInUser.shownTexts(edit.window.decorView) })
        assertTrue(SignedInUser.waitUntil { "ana@ward5.example" in SignedInUser.shownTexts(edit.window.decorView) })
        // Ana's request for the workspace must now fail; runCatching turns the thrown error into
        // isFailure instead of ending the test.
        assertTrue(runCatching { ana.api("GET", "api/v2/user/workspaces/$id") }.isFailure)
        SignedInUser.tapView(edit.window.decorView, "Done")
        assertTrue(edit.isFinishing)
    }

    @Test
    fun headsEachDepartmentsColleaguesWithItsName() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val workspace = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!
        val id = workspace["id"].asString
        // Departments are added directly on the backend store's workspace entry, not through the
        // API. Each call returns an object whose id is used below.
        val departments = TestBackend.get().store.workspaces[id]!!
        val icu = departments.addDepartment("Intensive care")["id"].asString
        val radiology = departments.addDepartment("Radiology")["id"].asString
        val bo = SignedInUser.signUp("bo@ward5.example", "Bo", "Tane")
        bo.api("POST", "api/v2/invitations/" + workspace["invitationUri"].asString.substringAfter("code=") + "/act", """{"isConfirmed":true}""")
        // Each member sets their department with a JSON Patch replace on /departmentId of their
        // own workplace record: Ana in intensive care, Bo in radiology.
        ana.api("PATCH", "api/v2/account/workplaces/$id", """[{"op":"replace","path":"/departmentId","value":"$icu"}]""")
        bo.api("PATCH", "api/v2/account/workplaces/$id", """[{"op":"replace","path":"/departmentId","value":"$radiology"}]""")
        val main = ana.start()

        main.navigator.openWorkspaceProfile(main, id)
        val profile = SignedInUser.next(main) as WorkspaceProfileActivity
        SignedInUser.waitUntil { SignedInUser.shownTexts(profile.window.decorView).any { "Bo Tane" in it } }
        val shown = SignedInUser.shownTexts(profile.window.decorView)
        // Her own department first, each heading right above its colleagues.
        assertEquals(shown.toString(), "Intensive care", shown[shown.indexOfFirst { "Ana Moana" in it } - 1])
        assertEquals(shown.toString(), "Radiology", shown[shown.indexOfFirst { "Bo Tane" in it } - 1])
    }
}

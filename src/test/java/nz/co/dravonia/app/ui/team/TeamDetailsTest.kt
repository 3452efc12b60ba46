/*
 * UI test run through the SignedInUser harness against TestBackend. The first user creates a
 * workspace, and the second joins it through the invitation code. The first user then creates a
 * described team and adds the second user to it. With the app started as the first user, the
 * workspace profile is opened and the team row tapped. The details screen must show the name, the
 * description, both members and one Admin label. Tapping Make admin must produce a second label
 * and set the member's role to Administrator in the backend.
 */
package nz.co.dravonia.app.ui.team

import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * From the workspace profile (opened as the pending profile screen's workspace row would open it) a team
 * opens its details: its description and members with their roles; its administrator makes a member administrator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w411dp-h891dp")
class TeamDetailsTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun showsTheTeamAndMakesAMemberAdministrator() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val workspace = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!
        val id = workspace["id"].asString
        val bo = SignedInUser.signUp("bo@ward5.example", "Bo", "Tane")
        // substringAfter("code=") takes the invitation code from the URI. The code is accepted
        // with isConfirmed true, which makes the second user a workspace member.
        bo.api("POST", "api/v2/invitations/" + workspace["invitationUri"].asString.substringAfter("code=") + "/act", """{"isConfirmed":true}""")
        val teamId = ana.api("POST", "api/v2/workspaces/$id/teams", """{"name":"Night shift","description":"Nights on ward 5"}""")!!["id"].asString
        // The body is a JSON array, so several members could be added in one request; here only
        // the second user is added.
        ana.api("POST", "api/v2/Teams/$teamId/members", """[{"userId":"${bo.userId}"}]""")
        val main = ana.start()
        main.navigator.openWorkspaceProfile(main, id)
        val profile = SignedInUser.next(main)!!
        // Gives the profile screen time to load its teams before the team row is tapped.
        SignedInUser.idle(1500)

        SignedInUser.tapView(profile.window.decorView, "Night shift")
        val details = SignedInUser.next(profile) as TeamDetailsActivity
        val shown = SignedInUser.shownOnceAll(details, "Bo Tane")
        assertTrue(shown.toString(), listOf("Night shift", "Nights on ward 5", "Ana Moana (you)", "Bo Tane", "Admin").all { it in shown })
        // Before the change only the team's creator carries the Admin label.
        assertEquals(1, shown.count { it == "Admin" })

        SignedInUser.tap(details, "Make admin")
        // Polls the visible texts until the role change has shown a second Admin label.
        SignedInUser.waitUntil { SignedInUser.shownTexts(details.window.decorView).count { it == "Admin" } == 2 }
        // Checks the backend store too, so the test does not rely on the label alone.
        assertEquals("Administrator", TestBackend.get().store.teams[teamId]!!.member(bo.userId)!!["role"].asString)
        assertEquals(2, SignedInUser.shownTexts(details.window.decorView).count { it == "Admin" })
    }
}

/*
 * UI test in which a workspace administrator adds a colleague to a team from the team details
 * screen. Setup uses SignedInUser's api calls to create a workspace, have a second user accept its
 * invitation and create a team. The test then launches the app, opens the workspace profile, taps
 * the team and uses Add members to pick the colleague. It checks that the colleague is absent
 * beforehand, and afterwards is both stored as a team member in the backend and shown on screen.
 */
package addmembers

import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.ui.team.TeamDetailsActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * A team's administrator opens "Add members" on the team's details (reached from the workspace profile, as
 * the pending profile screen's workspace row would open it), picks a colleague of the workspace, and the colleague
 * becomes a member shown on the details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class AddTeamMembersTest {
    /**
     * Clears work SignedInUser queued so it cannot leak into later tests.
     */
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun aPickedColleagueJoinsTheTeam() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val workspace = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!
        val id = workspace["id"].asString
        val bo = SignedInUser.signUp("bo@ward5.example", "Bo", "Tane")
        // The invitation code is the text after "code=" in the workspace's invitationUri, and
        // confirming it makes the second user a workspace member who can then be picked.
        bo.api("POST", "api/v2/invitations/" + workspace["invitationUri"].asString.substringAfter("code=") + "/act", """{"isConfirmed":true}""")
        val teamId = ana.api("POST", "api/v2/workspaces/$id/teams", """{"name":"Night shift","description":""}""")!!["id"].asString
        val main = ana.start()
        main.navigator.openWorkspaceProfile(main, id)
        // next returns the activity started from main, and idle gives the profile time to load
        // before the tap.
        val profile = SignedInUser.next(main)!!
        SignedInUser.idle(1500)
        SignedInUser.tapView(profile.window.decorView, "Night shift")
        val details = SignedInUser.next(profile) as TeamDetailsActivity
        SignedInUser.idle(1500)
        assertFalse("Bo Tane" in SignedInUser.shownTexts(details.window.decorView))

        SignedInUser.tap(details, "Add members")
        SignedInUser.idle(1500)
        SignedInUser.tap(details, "Bo Tane")
        // Tapped again after the colleague is picked, so the selection is submitted.
        SignedInUser.tap(details, "Add members")
        SignedInUser.shownOnceAll(details, "Bo Tane")
        assertNotNull(TestBackend.get().store.teams[teamId]!!.member(bo.userId))
        // The failure message lists every shown text so a failing run reveals what the screen
        // held.
        assertTrue(SignedInUser.shownTexts(details.window.decorView).toString(), "Bo Tane" in SignedInUser.shownTexts(details.window.decorView))
    }
}

/*
 * UI test with the same workspace and team setup as the team details test, but with an empty team
 * description. The first user clocks in on the team details screen. The backend member must then
 * have a start time and no end time, and the screen must show "On call". Clocking out opens
 * ClockOutActivity, where a colleague is picked and the clock-out confirmed. After that, the first
 * user's end time and the colleague's start time are set, and the screen is finishing.
 */
package nz.co.dravonia.app.ui.team.clockout

import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.ui.team.TeamDetailsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * A team member clocks in on the team's details (reached from the workspace profile, as the pending profile
 * screen's workspace row would open it) and is shown on call; clocking out hands the shift to the colleague picked on
 * the clock-out screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ClockInOutTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun clocksInThenHandsTheShiftOver() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val workspace = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!
        val id = workspace["id"].asString
        val bo = SignedInUser.signUp("bo@ward5.example", "Bo", "Tane")
        // The invitation code is taken from the URI and accepted, which makes the second user a
        // workspace member before joining the team.
        bo.api("POST", "api/v2/invitations/" + workspace["invitationUri"].asString.substringAfter("code=") + "/act", """{"isConfirmed":true}""")
        val teamId = ana.api("POST", "api/v2/workspaces/$id/teams", """{"name":"Night shift","description":""}""")!!["id"].asString
        ana.api("POST", "api/v2/Teams/$teamId/members", """[{"userId":"${bo.userId}"}]""")
        val main = ana.start()
        main.navigator.openWorkspaceProfile(main, id)
        val profile = SignedInUser.next(main)!!
        SignedInUser.idle(1500)
        SignedInUser.tapView(profile.window.decorView, "Night shift")
        val details = SignedInUser.next(profile) as TeamDetailsActivity
        // Lets the details screen load before its Clock in control is tapped.
        SignedInUser.idle(1500)

        SignedInUser.tap(details, "Clock in")
        SignedInUser.idle(1000)
        val team = TestBackend.get().store.teams[teamId]!!
        // Clocked in means the start time is set while the end time is still JSON null.
        assertTrue(team.member(ana.userId)!!["onCallEndOnUtc"].isJsonNull && !team.member(ana.userId)!!["onCallStartOnUtc"].isJsonNull)
        assertTrue(SignedInUser.shownTexts(details.window.decorView).toString(), "On call" in SignedInUser.shownTexts(details.window.decorView))

        SignedInUser.tap(details, "Clock out")
        val clockOut = SignedInUser.next(details) as ClockOutActivity
        SignedInUser.idle(1000)
        // Picks the colleague who takes over the shift; this must happen before the confirmation
        // tap.
        SignedInUser.tap(clockOut, "Bo Tane")
        // The confirmation button's label is matched as shown, in capitals.
        SignedInUser.tap(clockOut, "CLOCK OUT")
        SignedInUser.idle(1000)
        // After the handover the first user has an end time and the colleague has a start time.
        assertTrue(!team.member(ana.userId)!!["onCallEndOnUtc"].isJsonNull && !team.member(bo.userId)!!["onCallStartOnUtc"].isJsonNull)
        // The clock-out screen closes itself once the handover is done.
        assertTrue(clockOut.isFinishing)
    }
}

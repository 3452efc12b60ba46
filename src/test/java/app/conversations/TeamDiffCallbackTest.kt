/*
 * Checks TeamDiffCallback on team rows. getChangePayload returns the list of TeamDiffField values
 * that differ between two Team snapshots, and areContentsTheSame holds for equal ones. Every team
 * has the fixed id "t1", so only the name and the on-call member vary.
 */
package app.conversations

import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.TeamContact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Home: a team row learns which parts changed, the on-call member taken from open shifts. */
class TeamDiffCallbackTest {
    private val callback = TeamDiffCallback()

    /**
     * Each member shares the team id and Date(10), so two members differ only by contact id and
     * full name.
     */
    private fun onCall(id: String, name: String) = Team.TeamMember("t1", null,
        TeamContact(id, null, fullName = name, identityVerified = false, professionVerified = false,
            workspaceVerified = false), Date(10), null, null, null)

    private fun team(name: String, vararg members: Team.TeamMember) =
        Team("t1", name, null, true, null, null, members.toList())

    @Test
    fun payloadNamesTheChangedParts() {
        val before = team("Ward 3", onCall("a", "Ana"))

        // A new member id is reported as TEAM_ON_CALL_USER alone, not also as a name change.
        assertEquals(listOf(TeamDiffField.TEAM_NAME, TeamDiffField.TEAM_ON_CALL_USER),
            callback.getChangePayload(before, team("Ward 4", onCall("b", "Ben"))))
        // The same member id with a new full name yields only TEAM_ON_CALL_USER_NAME.
        assertEquals(listOf(TeamDiffField.TEAM_ON_CALL_USER_NAME),
            callback.getChangePayload(before, team("Ward 3", onCall("a", "Ana Lee"))))
        // Going from one on-call member to none counts as an on-call user change.
        assertEquals(listOf(TeamDiffField.TEAM_ON_CALL_USER), callback.getChangePayload(before, team("Ward 3")))
        assertTrue(callback.areContentsTheSame(before, team("Ward 3", onCall("a", "Ana"))))
    }
}

/*
 * Exercises the rules of Team and TeamMember, with members built from epoch-millisecond Dates:
 * on-call status from shift start and end, the choice of the on-call member, membership after
 * leaving, and a round trip through TeamMapper's entity form. The helpers default every date to
 * null, so each case names only the times it needs.
 */
package nz.co.dravonia.app.infrastructure.models

import app.repository2.TeamMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Team shift and membership rules behind team details and clock in/out. */
class TeamTest {
    private fun contact(id: String) = TeamContact(id, null, identityVerified = false,
        professionVerified = false, workspaceVerified = false)

    private fun member(id: String, start: Long? = null, end: Long? = null, joined: Long? = null, left: Long? = null) =
        Team.TeamMember("t1", null, contact(id), start?.let(::Date), end?.let(::Date), joined?.let(::Date), left?.let(::Date))

    private fun team(vararg members: Team.TeamMember) =
        Team("t1", "Ward 3", null, true, null, null, members.toList())

    @Test
    fun onCallIsAnOpenShiftOrAStartAfterTheLastEnd() {
        assertTrue(member("a", start = 10).isOnCall())
        // A start of 20 after an end of 10 means a new shift opened after the last one closed, so
        // the member is on call again.
        assertTrue(member("a", start = 20, end = 10).isOnCall())
        assertFalse(member("a", start = 10, end = 20).isOnCall())
        assertFalse(member("a").isOnCall())
    }

    @Test
    fun onCallMemberIsTheEarliestOpenShift() {
        // Of the two open shifts the earlier start wins (10 over 30); the closed shift is ignored
        // although its start of 5 is the earliest.
        val t = team(member("late", start = 30), member("early", start = 10), member("closed", start = 5, end = 6))
        assertEquals("early", t.getOnCallTeamMember()!!.contact!!.id)
        assertNull(team(member("closed", start = 5, end = 6)).getOnCallTeamMember())
    }

    @Test
    fun aMemberWhoLeftNoLongerCounts() {
        val t = team(member("gone", joined = 1, left = 2), member("here", joined = 1))
        assertTrue(t.checkWhetherTheUserIsMemberOf("here"))
        assertFalse(t.checkWhetherTheUserIsMemberOf("gone"))
    }

    @Test
    fun storedTeamComesBackWithItsMembersAndTheUsersMembership() {
        val t = Team("t1", "Ward 3", null, true, null, listOf("c1"), listOf(member("a"), member("me")))
        val entity = TeamMapper.toTeamEntity(t, "me")
        // The entity's last flag (named isArchived) holds whether the signed-in user is a member.
        assertTrue(entity.isArchived)
        assertFalse(TeamMapper.toTeamEntity(t, "stranger").isArchived)
        // The team mapped back from the entity has an empty description in place of the
        // original's; every other field must be unchanged.
        assertEquals(t.copy(description = ""), TeamMapper.toTeam(entity))
    }
}

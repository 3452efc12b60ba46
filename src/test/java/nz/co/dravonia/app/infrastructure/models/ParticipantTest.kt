/*
 * Tests the values Participant derives from hand-built instances. badgeType is checked at each
 * step of its priority order by leaving out the field that wins the step before. isInMyNetwork is
 * checked against the caller's own workspaces. A Parcel write and read is checked for equality and
 * for the copy's isAdmin and hasLeft flags. Robolectric supplies a working android.os.Parcel for
 * that round trip.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import app.ui.profile2.BadgeType
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The participant rules behind conversation details and contact sheets. */
@RunWith(RobolectricTestRunner::class)
class ParticipantTest {
    /**
     * A verified workspace reused by the tests; the badge test makes it inactive with
     * copy(isActive = false), which relies on the default not already being false.
     */
    private val verifiedWard = Workspace(id = "w1", name = "Ward", verificationStatus = VerificationStatus.VERIFIED)

    @Test
    fun badgeFollowsProfessionThenIdentityThenActiveWorkspaceThenExternal() {
        val nurse = Profession(VerificationStatus.VERIFIED, "p1", "Nurse")
        // isExternal = true together with verified identity shows that a verified profession
        // outranks both.
        assertEquals(BadgeType.Professional, Participant("u", professions = listOf(nurse),
            identityVerificationStatus = VerificationStatus.VERIFIED, isExternal = true).badgeType)
        assertEquals(BadgeType.Identity, Participant("u", identityVerificationStatus = VerificationStatus.VERIFIED,
            workspaces = listOf(verifiedWard), isExternal = false).badgeType)
        assertEquals(BadgeType.Workspace, Participant("u", workspaces = listOf(verifiedWard), isExternal = true).badgeType)
        // An inactive verified workspace no longer earns the Workspace badge, so isExternal = true
        // makes the badge External.
        assertEquals(BadgeType.External, Participant("u", workspaces = listOf(verifiedWard.copy(isActive = false)),
            isExternal = true).badgeType)
        assertEquals(BadgeType.Unknown, Participant("u", isExternal = false).badgeType)
    }

    @Test
    fun networkIsAnAcceptedConnectionOrASharedWorkspace() {
        val accepted = Connection("c", "u", "me", null, ConnectionState.Accepted)
        assertTrue(Participant("u", connection = accepted, isExternal = false).isInMyNetwork(emptyList()))
        // Workspaces match by id alone: w1 counts although the names differ, and below, w2 fails
        // although the name matches.
        assertTrue(Participant("u", workspaces = listOf(verifiedWard), isExternal = false)
            .isInMyNetwork(listOf(Workspace(id = "w1", name = "Other name"))))
        assertFalse(Participant("u", workspaces = listOf(verifiedWard), isExternal = false)
            .isInMyNetwork(listOf(Workspace(id = "w2", name = "Ward"))))
    }

    @Test
    fun survivesAParcel() {
        val original = Participant("u1", "Dr", "Ana", "Lee", role = ParticipantRole.Administrator,
            leftOnUtc = Date(1000), workspaces = listOf(verifiedWard), isExternal = true,
            professions = listOf(Profession(VerificationStatus.VERIFIED, "p1", "Nurse")))
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // The read must start at position 0; without the rewind, createFromParcel would begin
        // where writing ended.
        parcel.setDataPosition(0)
        val copy = Participant.CREATOR.createFromParcel(parcel)

        assertEquals(original, copy)
        assertTrue(copy.isAdmin)
        assertTrue(copy.hasLeft)
    }
}

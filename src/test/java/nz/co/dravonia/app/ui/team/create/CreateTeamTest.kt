package nz.co.dravonia.app.ui.team.create

import android.app.Activity
import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import start.SignedInUser
import start.TestBackend

/**
 * A workspace's team manager adds a team from the workspace profile's teams header (the profile opened as
 * the pending profile screen's workspace row would open it): the form refuses an empty name, and a named team with
 * its description is created in the workspace, its creator its administrator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CreateTeamTest {
    @After
    fun clear() {
        ShadowChoreographer.setPaused(false)
        SignedInUser.clearQueuedWork()
    }

    @Test
    fun createsANamedTeamWithItsDescription() {
        // Frames run as the clock moves on: the focused name field's cursor blinks for ever.
        ShadowChoreographer.setPaused(true)
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val id = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!["id"].asString
        val main = ana.start()
        main.navigator.openWorkspaceProfile(main, id)
        val profile = SignedInUser.next(main)!!
        SignedInUser.idle(1500)

        SignedInUser.tapView(profile.window.decorView, "Add team")
        val create = SignedInUser.next(profile) as CreateTeamActivity
        assertFalse(SignedInUser.enabled(create, "Create"))

        SignedInUser.type(create, "Team name", "Night shift")
        SignedInUser.type(create, "Description", "Nights on ward 5")
        SignedInUser.tap(create, "Create")
        SignedInUser.idle(1000)
        val team = TestBackend.get().store.teams.values.single()
        assertEquals(listOf(id, "Night shift", "Nights on ward 5"), listOf(team.workspaceId, team.name, team.description))
        assertEquals("Administrator", team.member(ana.userId)!!["role"].asString)
        assertTrue(create.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
    }
}

package sync

import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart
import start.TestBackend

/**
 * Once a signed-in user's app is in the foreground, the realtime connection opens and the
 * presence tracker reports the user online on it (the hub's UpdateUserStatus).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PresenceJobTest {
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun signedInUserInTheForegroundGoesOnline() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        PushStart.launch(me)

        PushStart.waitFor("the realtime connection") { TestBackend.get().hub.connectedUsers().contains(me.userId) }
        PushStart.waitFor("the user reported online") { PushStart.store.presence.containsKey(me.userId) }
    }
}

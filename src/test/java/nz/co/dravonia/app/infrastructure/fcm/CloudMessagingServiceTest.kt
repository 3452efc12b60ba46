/*
 * Signs up Ana and Ben through PushStart and launches the app as Ana. The backend store creates a
 * message notice from Ben, and its push data is delivered to the messaging service. The
 * notification found by conversation id is read back as MessagingStyle, then the test waits for
 * the notice's deliveredOn to be set.
 */
package nz.co.dravonia.app.infrastructure.fcm

import androidx.core.app.NotificationCompat
import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart

/** A push for a new message, delivered to the app's messaging service, shows its notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CloudMessagingServiceTest {
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun messagePushShowsItsNotification() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        val ben = PushStart.signUp("ben.hale@example.org", "Ben", "Hale")
        PushStart.launch(me)

        val notice = PushStart.store.notifyMessage(me.userId, "c-ward-5", "Ward 5 handover", ben, "Bed 3 needs review")
        PushStart.deliverPush(notice.pushData())

        // Waits until a notification for conversation c-ward-5 is posted.
        val shown = PushStart.waitForNotification("c-ward-5").notification
        // Returns null for a notification without MessagingStyle, so !! fails the test there.
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown)!!
        assertEquals("Ward 5 handover", style.conversationTitle.toString())
        // A single pair means exactly one message, attributed to Ben by name.
        assertEquals(listOf("Ben Hale" to "Bed 3 needs review"), style.messages.map { it.person?.name.toString() to it.text.toString() })
        // The push's delivery was confirmed to the backend.
        PushStart.waitFor("the delivery confirmed") { notice.deliveredOn != null }
        assertNotNull(notice.deliveredOn)
    }
}

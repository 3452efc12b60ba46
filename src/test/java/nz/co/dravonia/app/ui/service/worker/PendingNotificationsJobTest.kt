/*
 * Covers pending notifications end to end through the PushStart harness. Two users sign up and the
 * app is launched as the first. One message is created while online. The device then goes offline,
 * and a second message is created and its push delivered. Nothing may be shown while offline. Once
 * back online, both notifications appear with their message texts, and both server records have a
 * delivery time.
 */
package nz.co.dravonia.app.ui.service.worker

import androidx.core.app.NotificationCompat
import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart

/**
 * A push that arrives while the device is offline is handed to
 * PostMessageNotificationReceivedWorker; once the network is back, the worker fetches the user's
 * pending notifications (api/Notifications), shows them and confirms their delivery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PendingNotificationsJobTest {
    /**
     * Clears enqueued work after each test so that no job carries over into the next one.
     */
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun pendingNotificationsAreFetchedOnceOnline() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        val ben = PushStart.signUp("ben.hale@example.org", "Ben", "Hale")
        PushStart.launch(me)

        // This message is never pushed to the device, so it can only arrive through the
        // pending-notification fetch.
        val missed = PushStart.store.notifyMessage(me.userId, "c-case-7", "Case 7", ben, "Scan booked for 3pm")
        PushStart.setOnline(false)
        val pushed = PushStart.store.notifyMessage(me.userId, "c-ward-5", "Ward 5 handover", ben, "Bed 3 needs review")
        PushStart.deliverPush(pushed.pushData())
        // Gives the queued work time to run before asserting that nothing is shown; too short a
        // wait could let the assertion pass without the offline path being exercised.
        Thread.sleep(500)
        assertEquals(emptyList<String>(), PushStart.shownNotifications().map { it.tag })

        PushStart.setOnline(true)
        // Notifications are looked up by their tag, here the conversation id.
        val ward = PushStart.waitForNotification("c-ward-5").notification
        val case = PushStart.waitForNotification("c-case-7").notification
        assertEquals("Bed 3 needs review", NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(ward)!!.messages.single().text)
        assertEquals("Scan booked for 3pm", NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(case)!!.messages.single().text)
        // Polls until the server has stored a delivery time for both messages, the missed one and
        // the pushed one.
        PushStart.waitFor("both deliveries confirmed") { missed.deliveredOn != null && pushed.deliveredOn != null }
    }
}

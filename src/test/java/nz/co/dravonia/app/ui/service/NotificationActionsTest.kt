package nz.co.dravonia.app.ui.service

import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart

/**
 * Job 110: the actions of a message notification act: "Mark as read" clears it and swiping it away
 * (its delete intent) clears it. (Its reply queues SendMessageInReplyNotificationWorker, which waits
 * for the graph's message sending: sendMessageInteractor.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class NotificationActionsTest {
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun markReadAndDismissClearTheNotification() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        val ben = PushStart.signUp("ben.hale@example.org", "Ben", "Hale")
        PushStart.launch(me)

        PushStart.deliverPush(PushStart.store.notifyMessage(me.userId, "c-ward-5", "Ward 5 handover", ben, "Bed 3 needs review").pushData())
        val read = PushStart.waitForNotification("c-ward-5").notification
        read.actions.first { it.title == "Mark as read" }.actionIntent.send()
        PushStart.waitFor("the read notification cleared") { PushStart.shownNotifications().none { it.tag == "c-ward-5" } }

        PushStart.deliverPush(PushStart.store.notifyMessage(me.userId, "c-case-7", "Case 7", ben, "Scan booked for 3pm").pushData())
        PushStart.waitForNotification("c-case-7").notification.deleteIntent.send()
        PushStart.waitFor("the dismissed notification cleared") { PushStart.shownNotifications().none { it.tag == "c-case-7" } }
    }
}

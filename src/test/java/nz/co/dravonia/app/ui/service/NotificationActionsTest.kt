/*
 * Signs up two users with PushStart, launches the app as the first, and delivers pushes built by
 * the test store for three conversations. Each notification is found by its conversation id, used
 * as its tag. One is cleared by its "Mark as read" action and one by its delete intent. The third
 * is answered through its "Reply" action, and the result is checked on the conversation's messages
 * and in the other member's unread list.
 */
package nz.co.dravonia.app.ui.service

import android.content.Intent
import android.os.Bundle
import android.app.RemoteInput
import nz.co.dravonia.app.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart

/**
 * The actions of a message notification act: "Mark as read" clears it, swiping it away
 * (its delete intent) clears it, and a reply typed in it reaches the backend and the other member.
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
        // Notifications are matched by tag, the conversation id, so only the one for "c-ward-5"
        // must be gone.
        PushStart.waitFor("the read notification cleared") { PushStart.shownNotifications().none { it.tag == "c-ward-5" } }

        PushStart.deliverPush(PushStart.store.notifyMessage(me.userId, "c-case-7", "Case 7", ben, "Scan booked for 3pm").pushData())
        PushStart.waitForNotification("c-case-7").notification.deleteIntent.send()
        PushStart.waitFor("the dismissed notification cleared") { PushStart.shownNotifications().none { it.tag == "c-case-7" } }

        // A group conversation created in the store gives the reply a conversation object whose
        // messages the test can read.
        val ward = PushStart.store.newConversation("Group", "Ward 6", ben.userId, me.userId)
        PushStart.deliverPush(PushStart.store.notifyMessage(me.userId, ward.id, ward.name, ben, "Who takes bed 9?").pushData())
        val reply = PushStart.waitForNotification(ward.id).notification.actions.first { it.title == "Reply" }
        val typed = Intent()
        RemoteInput.addResultsToIntent(reply.remoteInputs, typed, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "I will") })
        // Sending with a fill-in intent merges its extras into the action's intent, so the
        // receiver gets the typed text.
        reply.actionIntent.send(PushStart.app, 0, typed)
        PushStart.waitFor("the reply sent") { ward.messages.any { it.sentBy == me.userId && it.content == "I will" } }
        // Ben's unread list for the group must hold exactly the reply and nothing else.
        assertEquals(listOf("I will"), PushStart.store.unread(ward, ben.userId).map { it.content })
    }
}

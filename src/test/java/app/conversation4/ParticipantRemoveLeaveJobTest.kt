/*
 * Drives a signed-in group administrator through the conversation details screen under
 * Robolectric. A three-person group is stored, the chat is opened from the main list, and the
 * toolbar is tapped to reach the details activity. One participant is removed, then the chat is
 * left through a confirmation dialog. Each step waits on both the stored membership record (its
 * leftOn) and what the screen shows, so the test moves on only once store and screen agree.
 */
package app.conversation4

import android.view.View
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.conversation.details.NewConversationDetailsActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SignedInUser

/** In a group chat's details its administrator removes a participant, then leaves the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w400dp-h1000dp")
class ParticipantRemoveLeaveJobTest {
    /**
     * JUnit runs this after the test whether it passes or fails.
     */
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun removeParticipantThenLeave() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val cara = ChatStart.person("cara@example.org", "Cara", "Vo")
        // All three user ids become members, and the title is the text later looked up in the
        // conversation list.
        val chat = ChatStart.store.newConversation("Group", "Ward 5 handover", me.userId, ben.userId, cara.userId)
        // Ben administers it too: the last administrator is asked to hand over first.
        chat.member(ben.userId).role = "Administrator"
        val main = ChatStart.launch(me)
        val conversation = ChatStart.openFromList(main, "Ward 5 handover")
        conversation.requireViewById<View>(R.id.toolbar).performClick()
        val details = ChatStart.follow(conversation, NewConversationDetailsActivity::class.java)
        // Waits for both other members' names on the details screen before any tap.
        SignedInUser.shownOnceAll(details, "Ben Hale", "Cara Vo")

        SignedInUser.tap(details, "Cara Vo")
        SignedInUser.tap(details, "Remove from conversation")
        // Removal counts as done only when the store marks the member as left and the name is gone
        // from the window's shown texts; either alone could hold before the other catches up.
        ChatStart.waitFor("Cara removed") { chat.member(cara.userId).leftOn != null && "Cara Vo" !in SignedInUser.shownTexts(details.window.decorView) }

        SignedInUser.tap(details, "Leave")
        // The confirmation is a dialog of its own window.
        var confirm: androidx.compose.ui.semantics.SemanticsNode? = null
        // The block always yields true, so the wait rests only on the lookup completing; the node
        // it finds is kept in confirm for the tap below.
        ChatStart.waitFor("the confirmation") {
            confirm = ChatStart.composeNode(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
            true
        }
        ChatStart.tap(confirm!!)
        // Leaving needs both the current user's membership marked left and the details activity
        // finishing.
        ChatStart.waitFor("the chat left") { chat.member(me.userId).leftOn != null && details.isFinishing }
        // The other administrator's record is untouched: leaving affects only the current user's
        // membership.
        assertFalse(chat.member(ben.userId).leftOn != null)
    }
}

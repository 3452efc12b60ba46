/*
 * Opens Ana's two-person group from her list, taps the toolbar to reach the details screen, then
 * polls until its shown texts include the chat's name, the "Participants" heading and both
 * members' full names.
 */
package app.conversation4

import android.view.View
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.conversation.details.NewConversationDetailsActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser

/**
 * A group chat's title opens its details, which list the chat's participants.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ConversationDetailsJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun detailsListTheParticipants() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        ChatStart.store.newConversation("Group", "Ward 5 handover", me.userId, ben.userId)
        val main = ChatStart.launch(me)
        val conversation = ChatStart.openFromList(main, "Ward 5 handover")
        conversation.requireViewById<View>(R.id.toolbar).performClick()
        val details = ChatStart.follow(conversation, NewConversationDetailsActivity::class.java)
        // containsAll ignores order and any other texts on screen, so this checks that each item
        // is present, not their layout or how often they appear.
        ChatStart.waitFor("the participants listed") {
            SignedInUser.shownTexts(details.window.decorView).containsAll(listOf("Ward 5 handover", "Participants", "Ana Ruiz", "Ben Hale"))
        }
    }
}

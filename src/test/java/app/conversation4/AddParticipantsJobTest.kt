/*
 * Drives the add-participants flow through the real screens: Ana's group with Ben is opened from
 * her list, a toolbar tap leads to the details screen and "Add participants" to the picker. Cara
 * is picked from what the picker shows first, Dan only after typing into its search field, then
 * "Done" and the result is handed back to details. The test passes only when the stored chat lists
 * both new members and the details screen shows each name once, so it checks both the sent change
 * and the refreshed screen.
 */
package app.conversation4

import android.view.View
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.conversation.details.NewConversationDetailsActivity
import nz.co.dravonia.app.clean.presentation.ixrera.NewIxreRaActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser

/**
 * A group chat's details open the participant picker, which suggests the people the user chats
 * with and searches the directory; the two picked join the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w400dp-h1000dp")
class AddParticipantsJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun pickSuggestedAndSearchedColleagues() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val cara = ChatStart.person("cara@example.org", "Cara", "Vo")
        val dan = ChatStart.person("dan@example.org", "Dan", "Moore")
        // Only Ana and Ben belong to this chat, so Cara and Dan can only get in through the
        // picker.
        val chat = ChatStart.store.newConversation("Group", "Ward 5 handover", me.userId, ben.userId)
        // This second chat is the only thing Ana and Cara share; Dan shares no chat with Ana, so
        // he can only be found by searching.
        ChatStart.store.newConversation("Group", "Theatre list", me.userId, cara.userId)
        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        conversation.requireViewById<View>(R.id.toolbar).performClick()
        val details = ChatStart.follow(conversation, NewConversationDetailsActivity::class.java)
        SignedInUser.tap(details, "Add participants")
        val picker = ChatStart.follow(details, NewIxreRaActivity::class.java)

        SignedInUser.tap(picker, "Cara Vo")
        // Dan is reached by typing into the field labelled "Search", not picked from the first
        // list.
        SignedInUser.type(picker, "Search", "Dan")
        SignedInUser.tap(picker, "Dan Moore")
        SignedInUser.tap(picker, "Done")
        SignedInUser.returnResult(picker, details)
        // Polls the stored chat's membership rather than the screen, so it waits for the additions
        // to reach the backend.
        ChatStart.waitFor("both added") { chat.member(cara.userId) != null && chat.member(dan.userId) != null }
        SignedInUser.shownOnceAll(details, "Cara Vo", "Dan Moore")
    }
}

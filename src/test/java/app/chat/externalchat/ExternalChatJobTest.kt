/*
 * Drives the app against the shared test backend through ChatStart and SignedInUser, starting from
 * the notification route rather than the main list. openDetails creates an external conversation
 * with patient data and launches the app as Ana. It then builds NotificationIntentHandlerActivity
 * with an open-conversation intent and follows it through MainActivity and ConversationActivity to
 * the details screen. Each test acts on that screen and polls the backend's conversation for the
 * result, and the After hook clears queued work between tests.
 */
package app.chat.externalchat

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.notification.NotificationIntentHandlerActivity
import org.robolectric.Robolectric
import chat.ChatStart
import com.google.gson.JsonParser
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.conversation.details.ExternalChatDetailsActivity
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.create.EditExternalUserDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SignedInUser

/** An external chat (opened from its notification) shows its details from its title (the external user, the colleagues); they edit the external user, or leave. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w400dp-h1000dp")
class ExternalChatJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    /**
     * Returns the details screen together with the backend's conversation, so a test can check the
     * stored chat after acting.
     */
    private fun openDetails(): Pair<ExternalChatDetailsActivity, backend.Store.Conversation> {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val chat = ChatStart.store.newConversation("External", null, me.userId, ben.userId)
        // The title later expected, "Mere Tane", comes from these first and last names.
        chat.patientData = JsonParser.parseString("""{"firstName":"Mere","lastName":"Tane","phoneNumber":"+6421555123"}""").asJsonObject
        // External chats are not in the main list (they have their own list): the user taps the chat's notification.
        ChatStart.launch(me)
        // The extras carry the notification type and the conversation id for the router activity.
        val tap = Intent(ApplicationProvider.getApplicationContext(), NotificationIntentHandlerActivity::class.java)
            .putExtra("extra.notification.type", "type.open.conversation").putExtra("extra.conversation.id", chat.id)
        val router = Robolectric.buildActivity(NotificationIntentHandlerActivity::class.java, tap).setup().get()
        // The chat is reached through MainActivity first, then ConversationActivity.
        val conversation = ChatStart.follow(ChatStart.follow(router, MainActivity::class.java), ConversationActivity::class.java)
        val title = conversation.requireViewById<TextView>(R.id.conversationMessageContactName)
        // Polled, so the check passes once the title shows the external person's name.
        ChatStart.waitFor("the chat's title") { title.text.toString() == "Mere Tane" }
        // Tapping the toolbar is what opens the details screen.
        conversation.requireViewById<View>(R.id.toolbar).performClick()
        val details = ChatStart.follow(conversation, ExternalChatDetailsActivity::class.java)
        // The details must list the external user and both colleagues.
        SignedInUser.shownOnceAll(details, "Mere Tane", "Ana Ruiz", "Ben Hale")
        return details to chat
    }

    @Test
    fun detailsThenLeave() {
        val (details, chat) = openDetails()
        SignedInUser.tap(details, "Leave chat")
        // The confirmation is a dialog of its own window.
        var leave: androidx.compose.ui.semantics.SemanticsNode? = null
        // The block always returns true, so waitFor only retries while the dialog or node lookup
        // throws. leave holds the node from the attempt that succeeded.
        ChatStart.waitFor("the confirmation") {
            leave = ChatStart.composeNode(ShadowDialog.getLatestDialog().window!!.decorView, "Leave")
            true
        }
        ChatStart.tap(leave!!)
        // Done once the first member has a leave time and the details screen is finishing.
        ChatStart.waitFor("the chat left") { chat.members().first().leftOn != null && details.isFinishing }
    }

    @Test
    fun editExternalUser() {
        val (details, chat) = openDetails()
        SignedInUser.tap(details, "Edit external chat")
        val edit = ChatStart.follow(details, EditExternalUserDetailsActivity::class.java)
        SignedInUser.type(edit, "First name", "Mereana")
        SignedInUser.type(edit, "Last name", "Tane")
        SignedInUser.type(edit, "Date of birth", "02 Mar 1990")
        SignedInUser.type(edit, "Phone", "+6421555999")
        SignedInUser.tap(edit, "Save")
        // Polls the backend's stored patient data until the new first name arrives. The phone is
        // checked only after that point.
        ChatStart.waitFor("the details saved") { chat.patientData["firstName"].asString == "Mereana" }
        assertEquals("+6421555999", chat.patientData["phoneNumber"].asString)
        // Saving is expected to return to the conversation screen.
        ChatStart.follow(edit, ConversationActivity::class.java)
    }
}

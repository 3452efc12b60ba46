/*
 * Drives the new-conversation flow under Robolectric through the shared chat fixture. A signed-in
 * user taps the list's floating button, and the test follows to the form activity and presses
 * Create twice: once with an empty subject, then once with one filled in. The fixture's in-memory
 * store is checked between the presses, then the new conversation screen is followed and its title
 * read. After each test the teardown clears the fixture's queued work.
 */
package app.ui.dialog

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import chat.ChatStart
import com.google.android.material.textfield.TextInputLayout
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The conversation list's new-chat button opens the creation form; an empty subject is
 * refused, a subject creates the conversation on the backend, which then opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CreateConversationJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun formRefusesEmptySubjectThenCreatesTheConversation() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val main = ChatStart.launch(me)
        main.requireViewById<android.view.View>(R.id.create_conversion_fab).performClick()
        val form = ChatStart.follow(main, CreateConversationActivity::class.java)
        val create = form.requireViewById<Button>(R.id.sendButton)
        // Waiting for the Create label means the first click lands on a form that is already laid
        // out.
        ChatStart.waitFor("the form") { create.isShown && create.text.toString() == "Create" }

        create.performClick()
        ChatStart.waitFor("the subject refused") { form.requireViewById<TextInputLayout>(R.id.inputLayout).error?.toString() == "Subject required" }
        // Checked only after the error has appeared, so the form has handled the press and still
        // wrote nothing to the store.
        assertTrue(ChatStart.store.conversations.isEmpty())

        form.requireViewById<EditText>(R.id.subject).setText("Night shift rota")
        create.performClick()
        ChatStart.waitFor("the conversation created") { ChatStart.store.conversations.values.any { it.name == "Night shift rota" } }
        // single() fails on zero or on two conversations, so it also proves the refused press
        // created none.
        val created = ChatStart.store.conversations.values.single()
        // The creator must be the only member; no one else is added to a conversation made from
        // this form.
        assertEquals(listOf(me.userId), created.members().map { it.userId })

        val conversation = ChatStart.follow(form, ConversationActivity::class.java)
        val title = conversation.requireViewById<TextView>(R.id.conversationMessageContactName)
        ChatStart.waitFor("the new conversation open") { title.text.toString() == "Night shift rota" }
    }
}

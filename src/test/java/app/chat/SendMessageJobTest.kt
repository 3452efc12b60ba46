package app.chat

import android.graphics.Color
import android.graphics.Rect
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.graphics.ColorUtils
import com.google.gson.JsonParser
import app.conversation3.Drawn
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.TestBackend

/**
 * In an open conversation an empty message can't be sent; a typed message and a reply to
 * another's message are sent to the backend and show as sent, the reply with its quote inside its
 * bubble; the time under another's message, and the time and quote on the user's own, are readable on
 * their bubbles; the user deletes their own message, which then reads as deleted (readably) on their
 * bubble, on the backend and in the other person's sync and chat, readably on the bubble of others' messages; a
 * link in another's message reads on that bubble.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendMessageJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun typedMessageAndReplyAreSent() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        val question = ChatStart.store.post(ward, ben.userId, "Bed 3 needs review", null, null, null, null)
        ChatStart.store.post(ward, ben.userId, "Notes at https://ward5.example.org/bed3", null, null, null, null)

        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        ChatStart.waitFor("Ben's messages shown") { ChatStart.messageRows(conversation).count { "Bed 3 needs review" in ChatStart.texts(it) || "Notes at https://ward5.example.org/bed3" in ChatStart.texts(it) } == 2 }
        val screen = conversation.window.decorView
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        // Text of [color] drawn on [behind] reads at a contrast of at least 4.5 to 1.
        fun readable(color: Int, behind: Int) = listOf(luminance(behind), luminance(ColorUtils.compositeColors(color, behind))).sortedDescending()
            .let { (light, dark) -> (light + 0.05) / (dark + 0.05) >= 4.5 }
        // The link in Ben's message is a link, drawn in a colour readable on his bubble.
        val notesBubble = ChatStart.messageRows(conversation).first { "Notes at https://ward5.example.org/bed3" in ChatStart.texts(it) }.requireViewById<View>(R.id.bubbleContent)
        val notes = notesBubble.requireViewById<TextView>(R.id.message_text_view)
        assertTrue((notes.text as Spanned).getSpans(0, notes.text.length, URLSpan::class.java).isNotEmpty() &&
            readable(notes.linkTextColors.defaultColor, Drawn(conversation).at(notesBubble, 2, notesBubble.height / 2)))

        // Nothing typed: Send does nothing.
        assertFalse(ChatStart.tap(ChatStart.composeNode(screen, "Send")))

        ChatStart.type(ChatStart.textField(screen), "Handover done")
        // Send is tapped once the box shows it enabled for the typed text.
        ChatStart.waitFor("Send enabled") { ChatStart.tap(ChatStart.composeNode(screen, "Send")) }
        ChatStart.waitFor("the message sent") { ward.messages.any { it.content == "Handover done" } }

        // Reply to Ben's message: its options (long press), Reply, then the answer.
        val bensRow = ChatStart.messageRows(conversation).first { "Bed 3 needs review" in ChatStart.texts(it) }
        bensRow.requireViewById<android.view.View>(R.id.bubbleContent).performLongClick()
        val options = shadowOf(conversation.application).latestPopupWindow.contentView.requireViewById<ListView>(R.id.listview)
        (0 until options.adapter.count).map { options.adapter.getView(it, null, options) }.first { "Reply" in ChatStart.texts(it) }.performClick()
        ChatStart.waitFor("the reply's quote in the box") { ChatStart.composeNodes(screen).any { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { t -> t.text == "Ben Hale" } == true } }
        ChatStart.type(ChatStart.textField(screen), "Will check bed 3")
        ChatStart.waitFor("Send enabled for the reply") { ChatStart.tap(ChatStart.composeNode(screen, "Send")) }
        ChatStart.waitFor("the reply sent") { ward.messages.any { it.content == "Will check bed 3" } }
        assertEquals(question.marker, ward.messages.first { it.content == "Will check bed 3" }.replyTo)

        // Both are shown; the newest of the user's run of messages carries the status: sent (the
        // clock until someone receives it), the reply quoting Ben's message.
        ChatStart.waitFor("the reply shown as sent") {
            val rows = ChatStart.messageRows(conversation)
            rows.any { "Handover done" in ChatStart.texts(it) } && "Will check bed 3" in ChatStart.texts(rows.last()) &&
                shadowOf(rows.last().requireViewById<ImageView>(R.id.deliveredImageView).drawable).createdFromResId == R.drawable.ic_clock
        }
        val replyRow = ChatStart.messageRows(conversation).first { "Will check bed 3" in ChatStart.texts(it) }
        assertEquals(true, "Bed 3 needs review" in ChatStart.texts(replyRow))
        // The reply's row shows, inside its bubble and the list, the quoted sender and text and its own
        // text, each with room for its words and lines.
        fun bounds(view: View) = IntArray(2).let { view.getLocationInWindow(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val bubble = bounds(replyRow.requireViewById(R.id.bubbleContent))
        val list = bounds(conversation.requireViewById(R.id.messageList))
        for (text in listOf("Ben Hale", "Bed 3 needs review", "Will check bed 3")) {
            val shown = ChatStart.views(replyRow).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
            val wordsFit = shown.width >= text.split(" ").maxOf { shown.paint.measureText(it) } && shown.height >= shown.layout.height
            assertTrue(text, wordsFit && bubble.contains(bounds(shown)) && list.contains(bounds(shown)))
        }
        // Ben's message's time, drawn on his bubble, and the user's own reply's time and quote, drawn on
        // the user's dark bubble and the quote's box, have a readable contrast (at least 4.5 to 1).
        val bensBubble = ChatStart.messageRows(conversation).first { "Bed 3 needs review" in ChatStart.texts(it) }.requireViewById<View>(R.id.bubbleContent)
        val ownBubble = replyRow.requireViewById<View>(R.id.bubbleContent)
        val quote = (replyRow.requireViewById<View>(R.id.message_reply) as android.view.ViewGroup).getChildAt(0)
        val drawn = Drawn(conversation)
        for ((text, behind) in listOf(bensBubble.requireViewById<TextView>(R.id.time_text_view) to drawn.at(bensBubble, 2, bensBubble.height / 2),
            ownBubble.requireViewById<TextView>(R.id.time_text_view) to drawn.at(ownBubble, 2, ownBubble.height / 2),
            ChatStart.views(quote).filterIsInstance<TextView>().first { it.text.toString() == "Bed 3 needs review" } to drawn.at(quote, quote.width - 2, quote.height / 2))) {
            assertTrue(text.isShown && text.text.isNotEmpty())
            assertTrue(text.text.toString(), readable(text.currentTextColor, behind))
        }

        // The user deletes their own first message (long press, Delete): its row reads the deleted
        // words, readable on the user's bubble; the backend holds it deleted, and Ben's sync reads it so.
        val handover = ward.messages.first { it.content == "Handover done" }
        ChatStart.messageRows(conversation).first { "Handover done" in ChatStart.texts(it) }.requireViewById<View>(R.id.bubbleContent).performLongClick()
        val ownOptions = shadowOf(conversation.application).latestPopupWindow.contentView.requireViewById<ListView>(R.id.listview)
        (0 until ownOptions.adapter.count).map { ownOptions.adapter.getView(it, null, ownOptions) }.first { "Delete" in ChatStart.texts(it) }.performClick()
        ChatStart.waitFor("the message shown deleted") {
            ChatStart.messageRows(conversation).any { it.requireViewById<TextView>(R.id.messageDeletedTextView).let { d -> d.isShown && d.text.toString() == "This message was deleted" } }
        }
        val deletedRow = ChatStart.messageRows(conversation).first { it.requireViewById<View>(R.id.messageDeletedTextView).isShown }.requireViewById<View>(R.id.bubbleContent)
        val deletedText = deletedRow.requireViewById<TextView>(R.id.messageDeletedTextView)
        val behindDeleted = Drawn(conversation).at(deletedRow, 2, deletedRow.height / 2)
        assertTrue(readable(deletedText.currentTextColor, behindDeleted))
        ChatStart.waitFor("the backend holds it deleted") { handover.deletedBy == me.userId && handover.deletedOn != null }
        // Ben's sync (his app's read of the conversation's messages) reads it deleted by Ana.
        val bensToken = ChatStart.store.issueTokens(ben).get("access_token").asString
        val bensSync = OkHttpClient().newCall(Request.Builder().url(TestBackend.get().url() + "api/Conversations/${ward.id}/Messages")
            .header("Authorization", "Bearer $bensToken").build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }
        val bensCopy = bensSync.map { it.asJsonObject }.first { it["marker"].asString == handover.marker }
        assertTrue(bensCopy["deletedOnUtc"]?.isJsonNull == false && bensCopy["deletedBy"]?.asString == me.userId)
        assertEquals(2, ward.messages.count { it.sentBy == me.userId })
        // On Ben's phone the deleted message reads deleted, readable on his bubble for others' messages.
        val bensChat = ChatStart.openFromList(ChatStart.launch(ben), "Ward 5 handover")
        fun bensDeleted() = ChatStart.messageRows(bensChat).firstOrNull { it.requireViewById<TextView>(R.id.messageDeletedTextView).let { d -> d.isShown && d.text.toString() == "This message was deleted" } }
        ChatStart.waitFor("the message shown deleted on Ben's phone") { bensDeleted() != null }
        val bensDeletedBubble = bensDeleted()!!.requireViewById<View>(R.id.bubbleContent)
        assertTrue(readable(bensDeletedBubble.requireViewById<TextView>(R.id.messageDeletedTextView).currentTextColor,
            Drawn(bensChat).at(bensDeletedBubble, 2, bensDeletedBubble.height / 2)))
    }
}

package app.conversation3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.ImageButton
import android.widget.ListView
import androidx.core.graphics.ColorUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.status.MessageStatusActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import pushjobs.PushStart
import start.TestBackend
import java.time.Duration

/**
 * A conversation opens from the list and shows its messages, fetched from the backend;
 * reading them clears the conversation's unread badge, and their sender sees the user among who
 * has seen them. The screen as drawn: the toolbar's title is the conversation's name, each message is drawn once (by
 * its row), the user's own message is readable on its bubble, which differs from another's. With the list
 * at its newest message, messages another person sends and the user's own come into view; each of another's with an
 * alert that counts it alone ("1 new message"), the user's own with none; over the full chat the alert's words read on
 * its own box and the to-bottom button shows its image and word. A web address in a message is a link: a tap asks to
 * open it, a long press still opens the message's options.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpenConversationJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    private val bens = listOf("Bed 3 needs review", "Bed 4 is stable", "Bed 5 notes at https://ward5.example.org/bed5", "Bed 6 discharged")

    @Test
    fun tappedConversationOpensWithItsMessages() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        ChatStart.store.post(ward, me.userId, "Who is on tonight?", null, null, null, null)
        for (text in bens) {
            Thread.sleep(5) // a later send time
            ChatStart.store.post(ward, ben.userId, text, null, null, null, null)
        }

        PushStart.onValidatedNetwork()
        val main = ChatStart.launch(me) as MainActivity
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        ChatStart.waitFor("the conversation listed") { list.childCount == 1 }
        val badge = { (list.getChildViewHolder(list.getChildAt(0)) as app.ui.conversation2.ConversationViewHolder).binding.badgeText as TextView }
        assertEquals(listOf(View.VISIBLE, "4"), listOf(badge().visibility, badge().text.toString()))
        list.getChildAt(0).performClick()

        val conversation = ChatStart.follow(main, ConversationActivity::class.java)
        val title = conversation.requireViewById<TextView>(R.id.conversationMessageContactName)
        ChatStart.waitFor("the conversation's title") { title.text.toString() == "Ward 5 handover" }
        ChatStart.waitFor("the messages shown") { ChatStart.messageRows(conversation).flatMap { ChatStart.texts(it) }.contains("Bed 6 discharged") }
        // Top to bottom, oldest first: the user's own message, then Ben's.
        val shown = ChatStart.messageRows(conversation).flatMap { ChatStart.texts(it) }
        assertEquals(listOf("Who is on tonight?") + bens, shown.filter { it in bens || it == "Who is on tonight?" })
        assertTrue(conversation.requireViewById<Toolbar>(R.id.toolbar).title.isNullOrEmpty() && title.isShown)
        // The toolbar offers to join the conversation's video call, in words the user reads.
        val join = ChatStart.views(conversation.window.decorView).firstOrNull { it.id == R.id.menuItemJoinConversationVideoCall }
        assertEquals(listOf(true, "Join video call"), listOf(join?.isShown, (join as? TextView)?.text?.toString()))
        val rows = ChatStart.messageRows(conversation)
        val messages = conversation.requireViewById<View>(R.id.messageList)
        val drawn = Drawn(conversation)
        // Nothing is drawn over the list's empty top, above its oldest row.
        assertTrue((0 until rows.first().top).all { y -> (0 until messages.width).all { x -> drawn.at(messages, x, y) == drawn.at(messages, 0, 0) } })
        // The colour behind a message's text: its bubble's, at the bubble's left edge.
        fun bubble(text: String) = rows.first { text in ChatStart.texts(it) }.requireViewById<View>(R.id.bubbleContent)
            .let { drawn.at(it, 2, it.height / 2) }
        val ownText = rows.flatMap { ChatStart.views(it) }.filterIsInstance<TextView>().first { it.text.toString() == "Who is on tonight?" }
        fun luminance(c: Int) = (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255
        assertTrue(Math.abs(luminance(bubble("Who is on tonight?")) - luminance(ownText.currentTextColor)) > 0.4)
        assertTrue(bubble("Who is on tonight?") != bubble("Bed 3 needs review"))

        // Read: the badge goes, and Ben sees Ana among who has seen his message.
        ChatStart.waitFor("the messages marked read on the backend") { ChatStart.store.unread(ward, me.userId).isEmpty() }
        // Ben's web address is a link: touched where it is drawn, a tap asks to open it (a VIEW of it), a long press
        // opens the message's options.
        val linked = ChatStart.messageRows(conversation).flatMap { ChatStart.views(it) }.filterIsInstance<TextView>().first { it.text.toString() == bens[2] }
        val link = (linked.text as Spanned).getSpans(0, linked.text.length, URLSpan::class.java).single()
        val at = (linked.text as Spanned).getSpanStart(link) + 3
        val point = IntArray(2).also { linked.getLocationInWindow(it) }.let { listOf(it[0] + linked.totalPaddingLeft + linked.layout.getPrimaryHorizontal(at),
            it[1] + linked.totalPaddingTop + linked.layout.getLineBaseline(linked.layout.getLineForOffset(at)) - 5f) }
        fun touch(action: Int, down: Long) = conversation.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, point[0], point[1], 0))
        SystemClock.uptimeMillis().let { touch(MotionEvent.ACTION_DOWN, it); touch(MotionEvent.ACTION_UP, it) }
        val opened = shadowOf(conversation).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://ward5.example.org/bed5"), listOf(opened.action, opened.dataString))
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        SystemClock.uptimeMillis().let { touch(MotionEvent.ACTION_DOWN, it); shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); touch(MotionEvent.ACTION_UP, it) }
        val options = shadowOf(conversation.application).latestPopupWindow.also { assertTrue(it.isShowing) }.contentView.requireViewById<ListView>(R.id.listview)
        assertTrue((0 until options.adapter.count).any { "Reply" in ChatStart.texts(options.adapter.getView(it, null, options)) })
        shadowOf(conversation).nextStartedActivity // the release on the link opens it too (LinkMovementMethod's ACTION_UP)
        // Back on the list: the chat closes and the list comes to the front again, as the system pauses and
        // resumes it around the chat (the host keeps no activity stack).
        conversation.finish()
        val listScreen = main.fragmentTabController.fragmentStacks[0].last()
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            listScreen.parentFragmentManager.beginTransaction().setMaxLifecycle(listScreen, state).commitNow()
        }
        ChatStart.waitFor("the badge cleared") { badge().visibility == View.GONE }
        val bensChat = ChatStart.openFromList(ChatStart.launch(ben), "Ward 5 handover")
        var row: View? = null
        ChatStart.waitFor("Ben's message shown") { row = ChatStart.messageRows(bensChat).firstOrNull { "Bed 6 discharged" in ChatStart.texts(it) }; row != null }
        row!!.requireViewById<View>(R.id.bubbleContent).performClick()
        val status = ChatStart.follow(bensChat, MessageStatusActivity::class.java)
        ChatStart.waitFor("who has seen it") { "Ana Ruiz" in ChatStart.texts(status.window.decorView) }
        val seen = ChatStart.texts(status.window.decorView)
        assertTrue(seen.indexOf("SEEN BY") in 0 until seen.indexOf("Ana Ruiz"))
    }

    @Test
    fun newMessagesComeIntoView() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        for (bed in 1..20) {
            Thread.sleep(5) // a later send time
            ChatStart.store.post(ward, ben.userId, "Bed $bed checked", null, null, null, null)
        }

        PushStart.onValidatedNetwork()
        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        ChatStart.waitFor("the realtime connection") { TestBackend.get().hub.connectedUsers().contains(me.userId) }
        val list = conversation.requireViewById<RecyclerView>(R.id.messageList)
        fun inView(text: String) = ChatStart.messageRows(conversation).any { text in ChatStart.texts(it) && it.top >= 0 && it.bottom <= list.height }
        ChatStart.waitFor("the newest message in view") { inView("Bed 20 checked") }
        assertTrue(!inView("Bed 1 checked"))

        // What the new-message alert reads each time it is seen while waiting.
        val alert = conversation.requireViewById<View>(R.id.alertNewMessageContent)
        val alerts = mutableSetOf<List<String>>()
        val button = conversation.requireViewById<ImageButton>(R.id.bottomOfConversationButton)
        val words = conversation.requireViewById<TextView>(R.id.alertNewMessageText)
        fun contrast(a: Int, b: Int) = listOf(a, b).map { c -> listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] } }
            .sortedDescending().let { (it[0] + 0.05) / (it[1] + 0.05) }
        // As drawn with the alert: its words inside a box of one colour, on which they read (4.5 to 1), and the
        // to-bottom button's word and image (its middle set apart from the button's own ground, 3 to 1).
        var looks: List<Any>? = null
        fun look(): List<Any> {
            val drawn = Drawn(conversation)
            val box = drawn.at(alert, 6, alert.height / 2)
            val ring = listOf(drawn.at(alert, alert.width - 7, alert.height / 2), drawn.at(alert, alert.width / 2, 2), drawn.at(alert, alert.width / 2, alert.height - 3))
            val inside = words.left > 6 && words.right < alert.width - 7 && words.top > 2 && words.bottom < alert.height - 3
            return listOf(inside, ring.all { it == box }, contrast(box, ColorUtils.compositeColors(words.currentTextColor, box)) >= 4.5,
                button.isShown, button.contentDescription?.toString() ?: "", contrast(drawn.at(button, button.width / 2, button.height / 2), drawn.at(button, button.width / 4, button.height / 2)) >= 3)
        }
        fun watching(met: Boolean) = met.also {
            if (alert.isShown) alerts += ChatStart.texts(alert)
            if (looks == null && alert.isShown && alert.width > 0 && words.width > 0) looks = look()
        }

        // Ben sends messages from his phone, one at a time: each one's alert counts it alone.
        val token = ChatStart.store.issueTokens(ben).get("access_token").asString
        for (bed in 21..23) {
            OkHttpClient().newCall(Request.Builder().url(TestBackend.get().url() + "api/Conversations/${ward.id}/SendMessage")
                .header("Authorization", "Bearer $token")
                .post("""{"content":"Bed $bed to theatre"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
            ChatStart.waitFor("Ben's new message in view") { watching(inView("Bed $bed to theatre")) }
        }
        assertEquals(setOf(listOf("1 new message")), alerts)
        assertEquals(listOf(true, true, true, true, "Latest messages", true), looks)

        // The user's own message comes into view with no alert.
        alerts.clear()
        val screen = conversation.window.decorView
        ChatStart.type(ChatStart.textField(screen), "Taking bed 21")
        ChatStart.waitFor("Send enabled") { ChatStart.tap(ChatStart.composeNode(screen, "Send")) }
        ChatStart.waitFor("the user's message in view") { watching(inView("Taking bed 21")) }
        assertEquals(emptySet<List<String>>(), alerts)
    }
}

/** [activity]'s screen as drawn; [at] is the colour at a point of one of its views. */
internal class Drawn(activity: Activity) {
    private val root = activity.window.decorView
    private val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    fun at(view: View, x: Int, y: Int): Int = IntArray(2).let { view.getLocationInWindow(it); bitmap.getPixel(it[0] + x, it[1] + y) }
}

package chat

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.conversation6.ServiceRefHolder
import app.inject.AppComponent
import app.notifications2.LocalAuthenticationManager
import app.repository2.LoginStatusRepository
import app.repository2.UserInfoRepository
import backend.Store
import java.time.Duration
import backend.TestAccounts
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import preferences.DeviceSettingsProvider
import start.AppStart
import start.TestBackend

/**
 * The chat jobs' start: the people of the test as the backend stand-in knows them, the signed-in
 * user's stored sign-in (as MainActivityTest stores it, with tokens the backend issued, and the
 * profile the sign-in stores), then the
 * launcher; and the waits a user's taps need while the app's work runs on background threads.
 */
object ChatStart {
    val store: Store get() = TestBackend.get().store

    fun person(email: String, firstName: String, lastName: String): Store.Account =
        TestAccounts.add(store, email, firstName, lastName)

    /** Stores [account]'s sign-in as the sign-in and PIN set-up leave it (see MainActivityTest). */
    fun storeSignIn(account: Store.Account) {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val tokens = store.issueTokens(account)
        val login = graph.loginStatusRepositoryProvider.get() as LoginStatusRepository
        login.login(
            UserInfo(account.userId, firstName = account.firstName, lastName = account.lastName, email = account.email, features = null),
            Token(tokens.get("access_token").asString, Store.ACCESS_TOKEN_SECONDS, "Bearer", tokens.get("refresh_token").asString,
                createTime = System.currentTimeMillis()),
        )
        // The user's profile as the sign-in stores it (fetched from the backend with the new token).
        checkNotNull(runBlocking { (graph.userInfoRepository.get() as UserInfoRepository).refreshUserInfo(false) }) { "profile not stored" }
        val prefs = graph.deviceSettingsProvider.get() as DeviceSettingsProvider
        prefs.setPinLoginEnabled(true)
        prefs.setFingerprintLoginEnabled(false)
        runBlocking { (graph.serviceRefHolder.get() as ServiceRefHolder).saveFcmToken("1234", account.userId) }
        (graph.connectivityMonitor.get() as LocalAuthenticationManager).handleAuthentication(true)
    }

    /** The signed-in start: the launcher, followed to the main screen. */
    fun launch(account: Store.Account): Activity {
        storeSignIn(account)
        return AppStart.launch()
    }

    /**
     * Taps the row of the conversation named [name] in the main screen's list and follows to the
     * conversation screen, once it shows the conversation's title.
     */
    fun openFromList(main: Activity, name: String): ConversationActivity {
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        var row: View? = null
        waitFor("$name listed") {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).firstOrNull() == name }
            row != null
        }
        row!!.performClick()
        val conversation = follow(main, ConversationActivity::class.java)
        val title = conversation.requireViewById<TextView>(R.id.conversationMessageContactName)
        waitFor("the conversation's title") { title.text.toString() == name }
        return conversation
    }

    /** The message rows of a conversation screen, top to bottom (oldest first). */
    fun messageRows(conversation: Activity): List<View> {
        val messages = conversation.requireViewById<RecyclerView>(R.id.messageList)
        return (0 until messages.childCount).map { messages.getChildAt(it) }.sortedBy { it.top }
    }

    /**
     * Idles the main looper until [condition] holds, or throws after [millis]; each round lets one
     * frame's time pass, so what views post for the next frame (a list's layout) runs.
     */
    fun waitFor(what: String, millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        var last: Throwable? = null
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(17))
            // A view looked for may not be there yet (a list rebinding): not yet, not a failure.
            val met = try {
                condition()
            } catch (e: RuntimeException) {
                last = e
                false
            }
            if (met) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what", last)
            Thread.sleep(20)
        }
    }

    /** The activity [from] started last, launched as AppStart launches the next screen. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        var intent = shadowOf(from).nextStartedActivity
        waitFor("${type.simpleName} to start") {
            intent = intent ?: shadowOf(from).nextStartedActivity
            intent != null
        }
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The views under [view], itself first. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The texts shown under [view] (visible text views), in order. */
    fun texts(view: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) found += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /** The compose nodes shown under [view] (each compose root's semantics tree, merged). */
    fun composeNodes(view: View): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            found += node
            node.children.forEach { collect(it) }
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) collect(v.semanticsOwner.rootSemanticsNode)
            else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /** The compose node under [view] showing [text]. */
    fun composeNode(view: View, text: String): SemanticsNode =
        composeNodes(view).first { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true }

    /** The compose text field under [view] (the first node taking text). */
    fun textField(view: View): SemanticsNode = composeNodes(view).first { it.config.contains(SemanticsActions.SetText) }

    /** Types [text] into [field], as the keyboard would set it. */
    fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Taps [node] when it is enabled; whether it was. */
    fun tap(node: SemanticsNode): Boolean {
        if (node.config.contains(SemanticsProperties.Disabled)) return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        return true
    }

    /** WorkManager's instance is process-wide: what a test queued is cancelled and pruned after it. */
    fun clearQueuedWork() {
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext<CoreApplication>())
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
    }
}

package chat

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
        prefs.setPinLoginEnabled(false)
        prefs.setFingerprintLoginEnabled(true)
        runBlocking { (graph.serviceRefHolder.get() as ServiceRefHolder).saveFcmToken("1234", account.userId) }
        (graph.connectivityMonitor.get() as LocalAuthenticationManager).handleAuthentication(true)
    }

    /** The signed-in start: the launcher, followed to the main screen. */
    fun launch(account: Store.Account): Activity {
        storeSignIn(account)
        return AppStart.launch()
    }

    /**
     * Idles the main looper until [condition] holds, or throws after [millis]; each round lets one
     * frame's time pass, so what views post for the next frame (a list's layout) runs.
     */
    fun waitFor(what: String, millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(17))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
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

    /** WorkManager's instance is process-wide: what a test queued is cancelled and pruned after it. */
    fun clearQueuedWork() {
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext<CoreApplication>())
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
    }
}

package nz.co.dravonia.app.ui.main

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.profile.settings.SettingsFragment
import com.google.gson.JsonObject
import nz.co.dravonia.app.R
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.conversation6.ServiceRefHolder
import app.inject.AppComponent
import app.notifications2.LocalAuthenticationManager
import app.repository2.LoginStatusRepository
import backend.Store
import backend.TestAccounts
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.ui.profile.ProfileActivity
import nz.co.dravonia.app.ui.profile.ProfileFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import preferences.DeviceSettingsProvider
import start.AppStart
import start.TestBackend

/**
 * The start of the main-screen and settings jobs: a user the backend stand-in knows, their sign-in stored as the
 * sign-in and PIN set-up leave it (as MainActivityTest stores it, with tokens the backend issued), then the
 * launcher; and the waits a user's taps need while the app's work runs on background threads.
 */
object SignedInStart {
    val store: Store get() = TestBackend.get().store

    fun user(email: String = "ana@example.org", firstName: String = "Ana", lastName: String = "Smith"): Store.Account =
        TestAccounts.add(store, email, firstName, lastName)

    /** Stores [account]'s sign-in, then starts the launcher and follows it (to the main screen). */
    fun launch(account: Store.Account): Activity {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val tokens = store.issueTokens(account)
        (graph.loginStatusRepositoryProvider.get() as LoginStatusRepository).login(
            UserInfo(account.userId, firstName = account.firstName, lastName = account.lastName, email = account.email, features = null),
            Token(tokens.get("access_token").asString, Store.ACCESS_TOKEN_SECONDS, "Bearer", tokens.get("refresh_token").asString,
                createTime = System.currentTimeMillis()),
        )
        val prefs = graph.deviceSettingsProvider.get() as DeviceSettingsProvider
        prefs.setPinLoginEnabled(true)
        prefs.setFingerprintLoginEnabled(false)
        runBlocking { (graph.serviceRefHolder.get() as ServiceRefHolder).saveFcmToken("1234", account.userId) }
        (graph.connectivityMonitor.get() as LocalAuthenticationManager).handleAuthentication(true)
        return AppStart.launch()
    }

    /**
     * Runs the main looper until [condition] holds, or fails after [millis] of real time; its clock moves on 20 ms a
     * turn, so animations (the drawer's) and delayed posts run as they would.
     */
    fun waitFor(what: String, millis: Long = 10_000, shown: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what; shown: ${shown()}")
            Thread.sleep(20)
        }
    }

    /** The activity [from] starts next (waited for), launched as AppStart launches the next screen. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        var intent = shadowOf(from).nextStartedActivity
        waitFor("${type.simpleName} to start") {
            intent = intent ?: shadowOf(from).nextStartedActivity
            intent != null
        }
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the main screen's drawer from its menu button; the settings screen it shows. */
    fun openSettings(main: MainActivity): SettingsFragment {
        main.requireViewById<View>(R.id.menuButton).performClick()
        val drawer = main.requireViewById<DrawerLayout>(R.id.drawerLayout)
        // The drawer slides in as the screen is drawn: its drag helper moves on at each frame's computeScroll.
        waitFor("the drawer to open") {
            drawer.computeScroll()
            drawer.isDrawerOpen(GravityCompat.START)
        }
        return main.supportFragmentManager.findFragmentByTag("more.fragment.tag") as SettingsFragment
    }

    /** My profile's screens: the fragment shown in its navigation host, and the texts on screen. */
    class Profile(val activity: ProfileActivity) {
        private val host: Fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        fun shown() = host.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }
        fun texts() = texts(activity.window.decorView)
    }

    /** [account] launched; My profile opened from the drawer's settings (the user's own card). */
    fun openProfile(account: Store.Account): Profile {
        val main = launch(account) as MainActivity
        openSettings(main).binding.myInfo.performClick()
        return Profile(follow(main, ProfileActivity::class.java))
    }

    /** [account], given an unverified nurse profession, launched; My profile's profession tapped. */
    fun openProfession(account: Store.Account): Profile {
        account.professions.add(JsonObject().apply {
            addProperty("id", "p1"); addProperty("category", "Nursing"); addProperty("profession", "Registered nurse")
            addProperty("verificationStatus", "Unverified")
        })
        val profile = openProfile(account)
        waitFor("the profession on the profile", shown = profile::texts) { profile.texts().any { "Registered nurse" in it } }
        (profile.shown() as ProfileFragment).binding.professionEditText.performClick()
        waitFor("the profession screen", shown = profile::texts) { "Nursing" in profile.texts() }
        return profile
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

    /** Taps the text [text] shown under [root]: the nearest view holding it (itself or a parent) that takes taps. */
    fun tap(root: View, text: String) {
        fun find(v: View): TextView? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var target: View? = find(root) ?: throw AssertionError("\"$text\" is not shown; shown: ${texts(root)}")
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        checkNotNull(target) { "\"$text\" takes no taps" }.performClick()
    }

    /** WorkManager's instance is process-wide: what a test queued is cancelled and pruned after it. */
    fun clearQueuedWork() {
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext<CoreApplication>())
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
    }
}

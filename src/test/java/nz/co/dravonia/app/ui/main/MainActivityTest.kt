package nz.co.dravonia.app.ui.main

import android.os.Looper.getMainLooper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.conversation2.ConversationListFragment
import app.conversation6.ServiceRefHolder
import app.inject.AppComponent
import app.notifications2.LocalAuthenticationManager
import app.repository2.LoginStatusRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.DeviceSettingsProvider
import start.AppStart

/** A signed-in user's start opens the main screen on its conversation list tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class MainActivityTest {
    /**
     * WorkManager's instance is process-wide, so the sync the main screen queued would still be
     * queued in the next test of this run: it is cancelled and pruned.
     */
    @After
    fun clearQueuedWork() {
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext<CoreApplication>())
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
    }

    @Test
    fun signedInStartOpensConversationListTab() {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        // Sign-in (SignInHandler.completeLogin): the session holds the user and the token.
        val login = graph.loginStatusRepositoryProvider.get() as LoginStatusRepository
        login.login(UserInfo("u1", features = null), Token("access-1", 3600, "Bearer", "refresh-1"))
        // PIN set-up after the server accepted it (UserSessionInteractor.signIn): the login
        // preferences and the device specs row holding the PIN and the user id.
        val prefs = graph.deviceSettingsProvider.get() as DeviceSettingsProvider
        prefs.setPinLoginEnabled(true)
        prefs.setFingerprintLoginEnabled(false)
        runBlocking { (graph.serviceRefHolder.get() as ServiceRefHolder).saveFcmToken("1234", "u1") }
        // Login completion (PinLoginPresenter's LoginCompletion): the user is authenticated, which
        // opens the session window that the next start's automatic sign-in checks.
        (graph.connectivityMonitor.get() as LocalAuthenticationManager).handleAuthentication(true)

        val screen = AppStart.launch()

        assertTrue(screen is MainActivity)
        val main = screen as MainActivity
        // The start-up work on the main screen (sync, call check) answers on background threads.
        Thread.sleep(500)
        shadowOf(getMainLooper()).idle()
        assertFalse(main.isFinishing)
        assertEquals(R.id.nav_messages, main.requireViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        val shown = main.fragmentTabController.fragmentStacks[0].last()
        assertTrue(shown is ConversationListFragment)
        assertTrue(shown.isAdded)
    }
}

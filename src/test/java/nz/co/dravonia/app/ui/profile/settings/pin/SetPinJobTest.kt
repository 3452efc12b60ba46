package nz.co.dravonia.app.ui.profile.settings.pin

import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.login.PinFragment
import app.repository2.AuthRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.welcome.AuthenticationActivity
import nz.co.dravonia.app.ui.welcome.SplashActivity
import nz.co.dravonia.app.ui.welcome.biometric.EnableBiometricActivity
import nz.co.dravonia.app.ui.welcome.signin.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import preferences.DeviceSettingsProvider
import start.Accounts
import start.AppStart
import start.SignedInUser
import start.TestBackend

/**
 * After signing in, the user sets the app's PIN on its keypad (typed twice; a repeat that does not
 * match is refused); the server keeps it for this device; the fingerprint opt-in comes next ("Not now" leaves
 * fingerprint login off, "Enable" turns it on). Once the session window has passed, the next start asks for the PIN:
 * a wrong one is refused, the PIN set opens the main screen. After a cold start the PIN signs in with the server and, on
 * a phone with an enrolled fingerprint, the PIN screen offers fingerprint login: "Enable" turns it on and goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SetPinJobTest {
    @After
    fun clearWork() = SignedInStart.clearQueuedWork()

    @Test
    fun theNewPinTypedTwiceIsKeptForTheDevice() {
        val setPin = signInAndSetPin()

        // The fingerprint opt-in comes next; "Not now" closes it and the PIN set-up.
        val optIn = SignedInUser.next(setPin)!!
        assertEquals(EnableBiometricActivity::class.java, optIn.javaClass)
        assertTrue(SignedInUser.shownTexts(optIn.window.decorView).contains("Enable biometric login"))
        optIn.requireViewById<View>(R.id.biometric_skip_button).performClick()
        SignedInUser.returnResult(optIn, setPin)
        assertTrue(setPin.isFinishing)
        assertFalse(prefs().isFingerprintLoginEnabled)

        // The session window passes (the last interaction is four minutes old); the next start asks for the PIN.
        ApplicationProvider.getApplicationContext<CoreApplication>().getSharedPreferences("TimeOutManager-prefs", 0).edit()
            .putLong("im-prefs-key-auto-sign-last-interacted", System.currentTimeMillis() - 4 * 60_000L).commit()
        val (authentication, pinScreen) = startToPinScreen()

        type(pinScreen, "2468")
        val refusal = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog
        assertEquals("Incorrect PIN", refusal.requireViewById<TextView>(android.R.id.message).text.toString())
        refusal.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

        type(pinScreen, "1357")
        SignedInStart.waitFor("the PIN screen to close") { pinScreen.isFinishing }
        SignedInUser.returnResult(pinScreen, authentication)
        SignedInStart.follow(authentication, MainActivity::class.java)
    }

    @Test
    fun enableTurnsFingerprintLoginOn() {
        val setPin = signInAndSetPin()
        val optIn = SignedInUser.next(setPin)!!
        optIn.requireViewById<View>(R.id.next_button).performClick()
        SignedInUser.returnResult(optIn, setPin)
        assertTrue(setPin.isFinishing)
        assertTrue(prefs().isFingerprintLoginEnabled)
    }

    @Test
    fun enableOnThePinScreensFingerprintOfferOpensTheMainScreen() {
        // The phone has a fingerprint reader with a finger enrolled; the user sets the PIN and skips the opt-in.
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        val setPin = signInAndSetPin()
        val optIn = SignedInUser.next(setPin)!!
        optIn.requireViewById<View>(R.id.biometric_skip_button).performClick()
        SignedInUser.returnResult(optIn, setPin)

        // The app starts cold (the session it held in memory is gone, the stored sign-in stays): the PIN signs in with the server.
        val session = (app.generatedComponent() as AppComponent).loginStatusRepositoryProvider.get() as AuthRepositoryImpl
        @Suppress("UNCHECKED_CAST")
        (AuthRepositoryImpl::class.java.getDeclaredField("sessionState").apply { isAccessible = true }.get(session) as MutableStateFlow<Any?>).value = null
        val (authentication, pinScreen) = startToPinScreen()
        type(pinScreen, "1357")

        // Signed in, the screen offers fingerprint login; "Enable" turns it on and goes on to the main screen.
        val offer = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog
        assertEquals("Signed in", offer.requireViewById<TextView>(android.R.id.message).text.toString())
        offer.getButton(android.app.AlertDialog.BUTTON_POSITIVE).apply { assertEquals("Enable", text.toString()) }.performClick()
        SignedInStart.waitFor("the PIN screen to close") { pinScreen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)
        assertTrue(prefs().isFingerprintLoginEnabled)
        SignedInUser.returnResult(pinScreen, authentication)
        SignedInStart.follow(authentication, MainActivity::class.java)
    }

    /** Starts the app from the splash to the PIN screen, ready for digits; its host and the PIN screen. */
    private fun startToPinScreen(): Pair<AuthenticationActivity, SignInActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppStart.answerPermissionRequest(splash)
        val authentication = SignedInStart.follow(splash, AuthenticationActivity::class.java)
        val pinScreen = SignedInStart.follow(authentication, SignInActivity::class.java)
        val pinLogin = pinScreen.supportFragmentManager.fragments.single() as PinFragment
        SignedInStart.waitFor("the PIN screen") { pinLogin.isResumed && pinLogin.presenter.authStarted }
        return authentication to pinScreen
    }

    /** Signs in from the landing page and sets the PIN 1357 (a mismatched repeat refused first); the PIN screen. */
    private fun signInAndSetPin(): SetPINActivity {
        Accounts.signUp("ana.ward@example.org", "Night-shift-7")
        val landing = AppStart.launch()
        landing.requireViewById<TextView>(R.id.btn_signin).performClick()
        shadowOf(getMainLooper()).idle()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        shadowOf(getMainLooper()).idle()
        signIn.requireViewById<EditText>(R.id.sign_in_email).setText("ana.ward@example.org")
        signIn.requireViewById<EditText>(R.id.sign_in_password).setText("Night-shift-7")
        signIn.requireViewById<TextView>(R.id.sign_in_button).performClick()
        val setPin = Robolectric.buildActivity(SetPINActivity::class.java, waitFor { shadowOf(signIn).nextStartedActivity }).setup().get()
        shadowOf(getMainLooper()).idle()

        type(setPin, "1357")
        type(setPin, "1358")
        val mismatch = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("The PINs do not match", mismatch.findViewById<TextView>(android.R.id.message)!!.text.toString())
        mismatch.dismiss()
        type(setPin, "1357")
        type(setPin, "1357")

        assertEquals(listOf("1357"), waitFor {
            TestBackend.get().store.pinsOf(TestBackend.get().store.accountByEmail("ana.ward@example.org").userId).takeIf { it.isNotEmpty() }
        })
        return setPin
    }

    private fun prefs() = ((ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent)
        .deviceSettingsProvider.get() as DeviceSettingsProvider)

    /** Taps the keypad's keys of [digits] (keys 1-9, then 0 on the bottom row). */
    private fun type(screen: android.app.Activity, digits: String) {
        val keys = intArrayOf(R.id.key_button_11, R.id.key_button_1, R.id.key_button_2, R.id.key_button_3, R.id.key_button_4,
            R.id.key_button_5, R.id.key_button_6, R.id.key_button_7, R.id.key_button_8, R.id.key_button_9)
        for (digit in digits) {
            val key = screen.requireViewById<View>(keys[digit - '0'])
            assertTrue("the key of $digit is shown", key.isShown)
            key.performClick()
            shadowOf(getMainLooper()).idle()
        }
    }

    private fun <T> waitFor(check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(getMainLooper()).idle()
            val value = check()
            if (value != null || System.currentTimeMillis() > end) {
                assertNotNull(value)
                return value!!
            }
            Thread.sleep(20)
        }
    }
}

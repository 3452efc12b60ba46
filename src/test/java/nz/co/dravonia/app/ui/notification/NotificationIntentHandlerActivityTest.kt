/*
 * Tests where NotificationIntentHandlerActivity sends a conversation notification tap, depending
 * on whether a user is signed in. Both tests build the handler from the same intent and follow the
 * activity it starts. For a signed-in user that is the running MainActivity, which then starts
 * ConversationActivity with the conversation id. For a signed-out user it is a SplashActivity,
 * which passes the id and notification type on to AuthenticationActivity.
 */
package nz.co.dravonia.app.ui.notification

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.welcome.AuthenticationActivity
import nz.co.dravonia.app.ui.welcome.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppStart

/**
 * A tapped conversation notification opens the conversation from the running main screen for a signed-in
 * user, and goes through the splash to the sign-in screen (with the conversation) for a signed-out one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class NotificationIntentHandlerActivityTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    /**
     * These are the extras a conversation notification carries. The signed-out test expects them
     * under different key names on the sign-in screen.
     */
    private fun tap() = Intent(ApplicationProvider.getApplicationContext(), NotificationIntentHandlerActivity::class.java)
        .putExtra("extra.notification.type", "type.open.conversation")
        .putExtra("extra.conversation.id", "conv-1")

    @Test
    fun signedInTapOpensTheConversation() {
        SignedInStart.launch(SignedInStart.user()) as MainActivity
        val router = Robolectric.buildActivity(NotificationIntentHandlerActivity::class.java, tap()).setup().get()

        val main = SignedInStart.follow(router, MainActivity::class.java)
        assertTrue(router.isFinishing)
        var opened: Intent? = null
        SignedInStart.waitFor("the conversation to open") {
            // Each read of nextStartedActivity takes an intent off the main screen's queue, so the
            // elvis keeps the first one taken and later polls don't replace it with null.
            opened = opened ?: org.robolectric.Shadows.shadowOf(main).nextStartedActivity
            opened?.component?.className == ConversationActivity::class.java.name
        }
        assertEquals("conv-1", opened!!.getStringExtra(ConversationActivity.EXTRA_CONVERSATION_ID))
    }

    @Test
    fun signedOutTapGoesThroughTheSplashToSignIn() {
        assertTrue(AppStart.launch() is AuthenticationActivity)
        val router = Robolectric.buildActivity(NotificationIntentHandlerActivity::class.java, tap()).setup().get()

        val splash = SignedInStart.follow(router, SplashActivity::class.java)
        // Flags are a bit set, so the AND is non-zero only when CLEAR_TOP is among them.
        assertTrue((splash.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
        val signIn = SignedInStart.follow(splash, AuthenticationActivity::class.java)
        assertEquals("conv-1", signIn.intent.getStringExtra("extras.conversation.id"))
        assertEquals("type.open.conversation", signIn.intent.getStringExtra("extra.notificationType"))
    }
}

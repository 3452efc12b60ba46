/*
 * Follows the pop-up preview path from a push message to a sent reply. The test signs up two
 * users, turns on the pop-up preference in device settings and the preview setting, and stores a
 * refreshed token for the signed-in user. It waits until the conversation is in the local
 * repository, then delivers a push and builds PopUpNotificationActivity from the intent the app
 * started. It checks the title and subtitle, then types and sends a reply, which the store must
 * record as unread for the other member.
 */
package nz.co.dravonia.app.ui.notification

import android.content.Intent
import android.view.View
import app.repository2.ConversationRepositoryImpl
import app.repository2.LoginStatusRepository
import backend.Store
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.Token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.DevicePrefs
import sync.PreviewNotificationUseCase
import pushjobs.PushStart

/**
 * With pop-up notifications and message previews on (the account may show previews), a push
 * for a new message opens the pop-up preview: the conversation's name, the sender and the text, with
 * its reply box; a reply typed there reaches the backend and the other member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PopUpPreviewJobTest {
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    /**
     * generateSequence stops at the first null, so each poll reads the application's queue of
     * started activities until it is empty or a pop-up intent turns up. Intents read before that
     * one are dropped, and found is set only when a match is met.
     */
    private fun popUpIntent(): Intent {
        lateinit var found: Intent
        PushStart.waitFor("the pop-up started") {
            generateSequence { shadowOf(PushStart.app).nextStartedActivity }
                .firstOrNull { it.component?.className == PopUpNotificationActivity::class.java.name }
                ?.also { found = it } != null
        }
        return found
    }

    @Test
    fun pushOpensThePopUpPreviewAndItsReplyIsSent() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        val ben = PushStart.signUp("ben.hale@example.org", "Ben", "Hale")
        me.previewNotificationEnabled = true
        val ward = PushStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        (PushStart.graph.deviceSettingsProvider.get() as DevicePrefs).prefs.edit()
            .putBoolean("key-pop-up-notifications-enabled", true).apply()
        PushStart.launch(me)
        // The account's token as a token refresh stores it (its preview claim), then the user turns previews on.
        val tokens = PushStart.store.issueTokens(me)
        runBlocking {
            (PushStart.graph.loginStatusRepositoryProvider.get() as LoginStatusRepository).refreshToken(
                Token(tokens.get("access_token").asString, Store.ACCESS_TOKEN_SECONDS, "Bearer", tokens.get("refresh_token").asString,
                    createTime = System.currentTimeMillis()))
            (PushStart.graph.teamListener.get() as PreviewNotificationUseCase).setPreviewNotification(true)
        }
        val conversations = PushStart.graph.conversationRepository.get() as ConversationRepositoryImpl
        // The push is delivered only after the conversation is stored locally. The repository
        // lookup runs inside runBlocking within the wait.
        PushStart.waitFor("the conversation stored") { runBlocking { conversations.getLocalConversation(ward.id) } != null }

        PushStart.deliverPush(PushStart.store.notifyMessage(me.userId, ward.id, ward.name, ben, "Bed 3 needs review").pushData())
        PushStart.waitForNotification(ward.id)
        val popUp = Robolectric.buildActivity(PopUpNotificationActivity::class.java, popUpIntent()).setup().get()
        // The wait polls until the title has text, and only then do the title and subtitle get
        // compared.
        PushStart.waitFor("the preview shown") { popUp.binding.title.text.isNotEmpty() }
        assertEquals(listOf("Ward 5 handover", "Ben Hale: Bed 3 needs review"),
            listOf(popUp.binding.subtitle.text.toString(), popUp.binding.title.text.toString()))

        assertEquals(View.VISIBLE, popUp.binding.container.visibility)
        popUp.binding.input.setText("I will")
        popUp.binding.actionButton.performClick()
        PushStart.waitFor("the reply sent") { ward.messages.any { it.sentBy == me.userId && it.content == "I will" } }
        // The reply must both appear among the conversation's messages as sent by Ana and be the
        // only message unread by Ben.
        assertEquals(listOf("I will"), PushStart.store.unread(ward, ben.userId).map { it.content })
    }
}

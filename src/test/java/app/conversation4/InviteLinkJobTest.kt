/*
 * Ana opens the group's details, then its invite page, and waits until the stored chat has an
 * invitationId. Each check taps "Share invite link" and reads the text passed to the share
 * chooser, which must contain "code=" followed by that id. The link is then reset through the
 * confirm dialog; after the stored id changes, sharing is repeated until the shared text carries
 * the new id.
 */
package app.conversation4

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.conversation.details.NewConversationDetailsActivity
import nz.co.dravonia.app.ui.messages.conversation.details.GroupOrCaseChatInviteActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SignedInUser

/** A group chat's details open its invite page, which makes the chat's invite link; the link is shared, then reset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class InviteLinkJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun inviteLinkMadeSharedAndReset() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val chat = ChatStart.store.newConversation("Group", "Ward 5 handover", me.userId, ben.userId)
        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        conversation.requireViewById<View>(R.id.toolbar).performClick()
        val details = ChatStart.follow(conversation, NewConversationDetailsActivity::class.java)
        SignedInUser.tap(details, "Invite colleagues")
        val invite = ChatStart.follow(details, GroupOrCaseChatInviteActivity::class.java)
        // Opening the invite page is expected to create the link; the stored chat is polled until
        // it has an id.
        ChatStart.waitFor("the link made") { chat.invitationId != null }
        val first = chat.invitationId
        assertTrue(sharedText(invite).contains("code=$first"))

        invite.requireViewById<View>(R.id.reset_invite_link).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ChatStart.waitFor("the link reset") { chat.invitationId != first }
        val second = chat.invitationId
        // Each poll calls sharedText again, tapping share anew, until the page hands the new link
        // to the chooser.
        ChatStart.waitFor("the new link shared") { sharedText(invite).contains("code=$second") }
    }

    /** Taps "Share invite link"; the text handed to the share sheet. */
    private fun sharedText(invite: GroupOrCaseChatInviteActivity): String {
        SignedInUser.tapView(invite.window.decorView, "Share invite link")
        // When no activity was started, this returns an empty string so a polling caller retries
        // instead of failing on null.
        val chooser = shadowOf(invite).nextStartedActivity ?: return ""
        // The started intent is the chooser; the share intent itself sits in its EXTRA_INTENT,
        // whose EXTRA_TEXT holds the link.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
    }
}

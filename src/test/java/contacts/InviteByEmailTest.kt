/*
 * Tests invites by e-mail. The tapInviteByEmail helper starts the main screen and goes from the
 * network tab to "Add colleagues". It taps "Invite by e-mail" but leaves the started intent
 * queued. One test picks that intent up with SignedInUser.next. The other builds the activity from
 * the intent itself, so that it holds a controller it can recreate. Both tests then press the add
 * button and compare the store's invited list for Ana with the addresses entered.
 */
package contacts

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.chip.ChipGroup
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.connection.addColleagues.EmailInviteActivity
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * From the network tab's "Add colleagues" a signed-in user invites two colleagues by e-mail; an address
 * that is not one is refused; an address typed in stays through a rotation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class InviteByEmailTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun invitesTwoColleaguesByEmail() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val add = tapInviteByEmail(ana)
        val invite = SignedInUser.next(add) as EmailInviteActivity
        // Despite its id, this view is the EditText itself.
        val field = invite.requireViewById<EditText>(R.id.first_email_input_layout)
        val chips = invite.requireViewById<ChipGroup>(R.id.chip_group)

        field.setText("not-an-email")
        // IME_ACTION_NEXT commits the typed text. An invalid address shows an error and adds no
        // chip.
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        SignedInUser.idle()
        assertTrue(SignedInUser.shownTexts(invite.window.decorView).toString(), "Invalid email address" in SignedInUser.shownTexts(invite.window.decorView))
        assertEquals(0, chips.childCount)

        field.setText("eve@ward5.example")
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        // Eve is committed as a chip while Fay stays in the field uncommitted, hence one chip. The
        // send still covers both, in the order Eve then Fay.
        field.setText("fay@ward5.example")
        SignedInUser.idle()
        assertEquals(1, chips.childCount)
        invite.requireViewById<View>(R.id.add_button).performClick()
        SignedInUser.idle(1000)

        assertEquals(listOf("eve@ward5.example", "fay@ward5.example"), TestBackend.get().store.invited[ana.userId])
        // The chips are cleared once the invites are sent.
        assertEquals(0, chips.childCount)
    }

    @Test
    fun typedAddressOutlivesRotation() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val add = tapInviteByEmail(ana)
        // Building the activity from the queued intent gives a controller, which recreate needs.
        val invite = Robolectric.buildActivity(EmailInviteActivity::class.java, shadowOf(add).nextStartedActivity).setup()
        invite.get().requireViewById<EditText>(R.id.first_email_input_layout).setText("fay@ward5.example")
        SignedInUser.idle()

        // recreate destroys and rebuilds the activity, so the text can only survive through saved
        // state.
        invite.recreate()
        SignedInUser.idle()
        val shown = SignedInUser.shownTexts(invite.get().window.decorView)
        assertTrue(shown.toString(), "fay@ward5.example" in shown)
        invite.get().requireViewById<View>(R.id.add_button).performClick()
        SignedInUser.idle(1000)
        // Only the one typed address is sent.
        assertEquals(listOf("fay@ward5.example"), TestBackend.get().store.invited[ana.userId])
    }

    /** From the network tab's "Add colleagues", the tap on "Invite by e-mail"; the screen that starts it. */
    private fun tapInviteByEmail(ana: SignedInUser): AddColleaguesActivity {
        // The tap's started activity is not consumed here, so the caller still finds it queued on
        // the returned screen.
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_my_Network).performClick()
        SignedInUser.idle()
        SignedInUser.tapView(main.window.decorView, "Add colleagues")
        val add = SignedInUser.next(main) as AddColleaguesActivity
        SignedInUser.tapView(add.window.decorView, "Invite by e-mail")
        return add
    }
}

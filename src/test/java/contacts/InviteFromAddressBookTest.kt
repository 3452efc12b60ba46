/*
 * Tests inviting people picked from the phone's address book. It installs the fake address book
 * and grants READ_CONTACTS before the app starts. It then walks from the network tab through "Add
 * colleagues" and "Invite by e-mail" to the contacts picker. Picking two names and tapping "Done"
 * hands the picker's result back to the invite page as two chips, and sending them records both
 * addresses in the store.
 */
package contacts

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.ChipGroup
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.connection.addColleagues.EmailInviteActivity
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity
import nz.co.dravonia.app.ui.connection.addconnections.LocalContactsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * A signed-in user picks two people from the phone's address book on the e-mail invite page and invites
 * them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class InviteFromAddressBookTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun invitesTwoPeopleFromTheAddressBook() {
        // Ira is installed but never picked, so the check also shows that only the picked people
        // are invited.
        AddressBook.install(
            AddressBook.Person(1, "Gil Tane", "gil@ward5.example", "+64211111111"),
            AddressBook.Person(2, "Hine Poto", "hine@ward5.example", "+64212222222"),
            AddressBook.Person(3, "Ira Kay", "ira@ward5.example", "+64213333333"),
        )
        // The permission is granted before the picker opens, since the picker reads the provider.
        shadowOf(ApplicationProvider.getApplicationContext<CoreApplication>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_my_Network).performClick()
        SignedInUser.idle()
        SignedInUser.tapView(main.window.decorView, "Add colleagues")
        val add = SignedInUser.next(main) as AddColleaguesActivity
        SignedInUser.tapView(add.window.decorView, "Invite by e-mail")
        val invite = SignedInUser.next(add) as EmailInviteActivity

        SignedInUser.tapView(invite.window.decorView, "Add from contacts")
        val book = SignedInUser.next(invite) as LocalContactsActivity
        SignedInUser.idle(1000)
        val list = book.requireViewById<RecyclerView>(R.id.recycler)
        for (name in listOf("Gil Tane", "Hine Poto")) {
            // Each tap on a name in the picker's list selects that person.
            SignedInUser.tapView(list, name)
        }
        SignedInUser.tapView(book.window.decorView, "Done")
        // Delivers the picker's result to the invite page, which turns the picked people into
        // chips.
        SignedInUser.returnResult(book, invite)
        assertEquals(2, invite.requireViewById<ChipGroup>(R.id.chip_group).childCount)

        invite.requireViewById<View>(R.id.add_button).performClick()
        SignedInUser.idle(1000)
        // The list holds the picked e-mail addresses, in the order Gil then Hine.
        assertEquals(listOf("gil@ward5.example", "hine@ward5.example"), TestBackend.get().store.invited[ana.userId])
    }
}

/*
 * Robolectric test of IxreRaViewModel's participant selection. Its three constructor dependencies
 * are proxies that return null from every call. Items are built from contacts with
 * toSelectableParticipantItem, and picked() reads selectedParticipants back as user-id and
 * first-name pairs in list order.
 */
package app.contacts4

import app.call.ui.SelectableParticipantItem
import app.ixrera.toSelectableParticipantItem
import app.storage.GetCurrentLoginUserInteractor
import app.storage.SessionObserver
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.utils.Marker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Picking the participants of a new chat: each person is picked once, in the order picked. */
@RunWith(RobolectricTestRunner::class)
class IxreRaViewModelTest {
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val viewModel = IxreRaViewModel(unused<SessionObserver>(), unused<GetCurrentLoginUserInteractor>(), unused<Marker>())

    private fun item(id: String, first: String) =
        Contact(id, firstName = first).toSelectableParticipantItem(false, false, null, null, unused())

    @Test
    fun pickingTwiceKeepsOneEntryAndUnpickingRemovesIt() {
        viewModel.setParticipantSelected(item("u2", "Bob"), true)
        viewModel.setParticipantSelected(item("u1", "Ana"), true)
        // Picking user "u2" again with a different first name leaves the first entry "Bob" in
        // place. Entries are matched by user id and are neither duplicated nor replaced.
        viewModel.setParticipantSelected(item("u2", "Bobby"), true)
        assertEquals(listOf("u2" to "Bob", "u1" to "Ana"), picked())

        // Unpicking with a fresh item for the same user id removes that user's entry.
        viewModel.setParticipantSelected(item("u2", "Bob"), false)
        assertEquals(listOf("u1" to "Ana"), picked())
    }

    /**
     * Each entry is cast to SelectableParticipantItem and reduced to its user id and shown first
     * name.
     */
    private fun picked() = (viewModel.selectedParticipants.value as List<*>)
        .map { it as SelectableParticipantItem }.map { it.userId to it.profileImageViewDetails.firstName }
}

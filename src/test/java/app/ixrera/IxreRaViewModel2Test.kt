/*
 * Tests IxreRaViewModel2's search through a proxy SessionObserver. Its three search methods return
 * one connection, one colleague and one department with one member, or nothing when found is
 * false. A query is entered with onQueryChanged, and the main looper is idled so the view model's
 * work finishes before uiState is read. Results are expected as IxreRaSearchResultViewState with
 * each entry a SelectableParticipantItem. A search with nothing found yields the shared
 * ViewStateEmpty instance.
 */
package app.ixrera

import android.os.Looper
import app.call.ui.SelectableParticipantItem
import app.consent.state.ViewStateEmpty
import app.model2.SimpleWorkspaceDepartmentModel
import app.storage.GetCurrentLoginUserInteractor
import app.storage.SessionObserver
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.utils.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Participant picker search: connections, colleagues and departments found for a query. */
@RunWith(RobolectricTestRunner::class)
class IxreRaViewModel2Test {
    private val ana = Contact("u1", firstName = "Ana", lastName = "Smith")
    private val me = Contact("me", firstName = "Anaru", lastName = "Self")
    private val bob = Contact("u2", firstName = "Bob", lastName = "Jones")
    private val cardiology = SimpleWorkspaceDepartmentModel("w1", "City Hospital", true, "d1", "Cardiology")
    /**
     * Cleared before a query to make every search method return empty.
     */
    private var found = true

    /**
     * Any other method answers null.
     */
    private val search = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionObserver::class.java)) { _, m, _ ->
        when (m.name) {
            "searchContacts" -> if (found) listOf(ana) else emptyList()
            "getContacts" -> if (found) listOf(me) else emptyList()
            "getWorkspacesByCompany" -> if (found) mapOf(cardiology to listOf("staff" to bob)) else emptyMap<Any, Any>()
            else -> null
        }
    } as SessionObserver

    /**
     * The login user's id "me" matches the contact getContacts returns, so that colleague is
     * expected to be marked as the current user.
     */
    private val viewModel = IxreRaViewModel2(search,
        object : GetCurrentLoginUserInteractor {
            override suspend fun getCurrentLoginUser() = UserInfo("me", features = null)
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Marker::class.java)) { _, _, _ -> null } as Marker)

    private fun query(text: String) {
        viewModel.onQueryChanged(text)
        // Idling runs the work onQueryChanged posted, so uiState holds the result afterwards.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aQueryListsEachGroupAndMarksTheCurrentUser() {
        query("an")

        val result = viewModel.uiState as IxreRaSearchResultViewState
        assertEquals("an", result.query)
        assertEquals(listOf("u1"), result.connections.map { (it as SelectableParticipantItem).userId })
        val colleague = result.colleagues.single() as SelectableParticipantItem
        // The colleague whose id is "me" is kept in the results and flagged as the current user.
        assertEquals("me" to true, colleague.userId to colleague.isCurrentUser)
        assertEquals(listOf(cardiology), result.workspaceDepartments.keys.toList())
        // The department's member is the second element of the returned pair, not the "staff"
        // label.
        assertEquals("u2", ((result.workspaceDepartments[cardiology] as List<*>).single() as SelectableParticipantItem).userId)
    }

    @Test
    fun nothingFoundShowsTheEmptyState() {
        // Makes every search method return empty, so the view model shows its empty state.
        found = false
        query("zz")
        assertSame(ViewStateEmpty.instance, viewModel.uiState)
    }
}

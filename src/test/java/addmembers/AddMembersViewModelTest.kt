/*
 * Tests that AddMembersViewModel, driven through ToggleSelectedFunction and AssignTeamsCoroutine,
 * adds the selected contacts to the team and then clears the selection. The repositories are
 * reflective proxies that throw on any call, except addMembersToTeam, which records its arguments.
 * The file-level suppression lets the test use members that are not visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package addmembers

import app.repository2.ContactRepository
import app.repository2.TeamRepository
import app.repository2.UserInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** Adding members to a team: the picked colleagues are added to the team and the picks cleared. */
class AddMembersViewModelTest {
    /**
     * Builds a dynamic proxy for interface T, and every method on it throws an error naming the
     * method called.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T

    private val added = mutableListOf<Pair<String, Set<String>>>()
    private val teams = object : TeamRepository by unused() {
        override suspend fun addMembersToTeam(teamId: String, id: Iterable<String>) { added += teamId to id.toSet() }
    }

    @Test
    fun pickedColleaguesAreAddedToTheTeam() = runBlocking {
        val viewModel = AddMembersViewModel(teams, unused<UserInfoRepository>(), unused<ContactRepository>()).also { it.teamId = "t1" }
        val toggle = ToggleSelectedFunction(viewModel)
        // "u2" is toggled twice, so it ends up deselected and only u1 and u3 stay selected.
        listOf("u1", "u2", "u3", "u2").forEach(toggle)
        var done = false

        @Suppress("UNCHECKED_CAST")
        AssignTeamsCoroutine(viewModel, viewModel.selectedContacts.value as Set<String>) { done = true }(CoroutineScope(Dispatchers.Unconfined))

        assertEquals(listOf("t1" to setOf("u1", "u3")), added)
        assertEquals(emptySet<String>(), viewModel.selectedContacts.value)
        assertTrue(done)
    }
}

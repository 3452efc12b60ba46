/*
 * Exercises AddConnectionsViewModel.AcceptConnectionCoroutine with hand-written fakes that log
 * every seen, accept and sync call into calls, in order. The contact repository delegates to a
 * null-returning proxy and overrides only three methods. syncContacts returns the same two pending
 * requests every time, k1 from Ana and k2 from Bo. online switches the network check so one test
 * can run the accept path offline.
 */
package app.connections2

import app.analytics.MediaUrlBuilder
import app.auth.session.ConnectionChecker
import app.repository2.ConnectionRequestsStatusRepository
import app.repository2.ContactRepository
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.Connection
import nz.co.dravonia.app.infrastructure.models.ConnectionState
import nz.co.dravonia.app.infrastructure.models.Contact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Date

/** Connection requests: accepting marks the request accepted and re-syncs; offline, nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class AcceptConnectionCoroutineTest {
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val calls = mutableListOf<String>()
    private var online = true

    /**
     * Builds a contact with a pending connection under the given id, with userId filling both user
     * fields of the connection.
     */
    private fun request(id: String, userId: String, name: String) = Contact(userId, firstName = name, lastName = "Lee",
        connection = Connection(id, userId, userId, null, ConnectionState.Pending))

    /**
     * Delegating with by lets the object override only a few members, while the rest go to the
     * proxy and return null.
     */
    private val contacts = object : ContactRepository by unused<ContactRepository>() {
        override suspend fun syncContacts() = listOf(request("k1", "u1", "Ana"), request("k2", "u2", "Bo"))
        override suspend fun acceptConnection(connectionId: String): Result<Connection?> {
            calls += "accept $connectionId"
            return Result.success(null)
        }
        override suspend fun syncConnectedContacts() { calls += "sync" }
    }

    private val viewModel = AddConnectionsViewModel(contacts, object : ConnectionRequestsStatusRepository {
        override fun observeStatus(): Flow<Int?> = emptyFlow()
        override suspend fun refreshRemoteStatus() = Unit
        // Logs the visible flag it is given.
        override suspend fun setSeenStatus(visible: Boolean, date: Date) { calls += "seen $visible" }
    }, object : NetworkStatusInteractor {
        override fun isConnected() = online
        override fun getState(): Flow<ConnectionChecker.Status> = emptyFlow()
    }, MediaUrlBuilder())

    /**
     * Cast on each read, so a test fails if the state has any other type.
     */
    private val state get() = viewModel.state.value as AddConnectionViewState

    @Test
    fun acceptedRequestIsMarkedAndContactsResynced() = runBlocking {
        viewModel.AcceptConnectionCoroutine("k1")

        // Marking requests seen comes first, then the accept, then the resync of connected
        // contacts.
        assertEquals(listOf("seen true", "accept k1", "sync"), calls)
        // Only k1 is marked accepted while k2 stays null, and each name joins first and last name
        // with a space.
        assertEquals(listOf(true, null), state.connectionRequests.map { (it as ContactRequest).accepted })
        assertEquals(listOf("Ana Lee", "Bo Lee"), state.connectionRequests.map { (it as ContactRequest).firstAndLastName })
    }

    @Test
    fun offlineAcceptReportsNoInternetAndSendsNothing() = runBlocking {
        online = false
        // With isConnected false, the flow stops after marking requests seen.
        viewModel.AcceptConnectionCoroutine("k1")

        assertTrue(state.error is NoInternetException)
        // Only the seen call is logged, so nothing was accepted or synced.
        assertEquals(listOf("seen true"), calls)
    }
}

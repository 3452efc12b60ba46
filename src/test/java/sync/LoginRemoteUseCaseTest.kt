/*
 * Gives LoginRemoteUseCase a network status fixed per test and a conversation repository that
 * records each id it is asked for and always fails with one set exception. Offline, fetchRemote
 * must return NoInternetException without asking the repository; online, it must pass the id
 * through once and return the repository's failure.
 */
package sync

import app.repository2.NetworkStatusRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.ConversationRepository

/** The remote step of signing in: never reaches the server while offline. */
class LoginRemoteUseCaseTest {
    private val asked = mutableListOf<String>()
    private val failure = IllegalStateException("401")
    private val remote = object : ConversationRepository {
        override suspend fun getConversationRemote(conversationId: String): Result<Conversation> {
            asked += conversationId
            return Result.failure(failure)
        }
    }

    private fun useCase(online: Boolean) = LoginRemoteUseCase(object : NetworkStatusRepository {
        override fun isConnected() = online
    }, remote)

    @Test
    fun offlineFailsWithNoInternetWithoutCallingTheServer() = runBlocking {
        val result = useCase(online = false).fetchRemote("ana@example.org")
        assertTrue(result.exceptionOrNull() is NoInternetException)
        assertTrue(asked.isEmpty())
    }

    @Test
    fun onlineHandsBackTheServersAnswer() = runBlocking {
        val result = useCase(online = true).fetchRemote("ana@example.org")
        // Comparing the same instance shows the failure is handed back as it is, not wrapped.
        assertEquals(failure, result.exceptionOrNull())
        assertEquals(listOf("ana@example.org"), asked)
    }
}

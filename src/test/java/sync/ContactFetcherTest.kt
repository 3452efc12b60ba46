package sync

import app.either.Left
import app.either.Right
import app.repository2.ContactRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Contact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.IOException
import java.lang.reflect.Proxy

/** Contacts sync: a fetched contact is the one the refresh stored; a failed refresh gives none, not the stale copy. */
class ContactFetcherTest {
    private val server = mapOf("u1" to Contact("u1", firstName = "Ana", lastName = "Rua"))
    private val stored = mutableMapOf("u2" to Contact("u2", firstName = "Stale"))

    // The repository's own contract: a refresh saves the server's copy before it reports Right.
    private val repository = Proxy.newProxyInstance(ContactRepository::class.java.classLoader, arrayOf(ContactRepository::class.java)) { _, m, args ->
        when (m.name) {
            "refreshContact" -> server[args[0]]?.let { stored[it.id] = it; Right(Unit) } ?: Left(IOException("offline"))
            "getContact" -> stored[args[0]]
            else -> error("not on this path: ${m.name}")
        }
    } as ContactRepository

    @Test
    fun returnsTheRefreshedContactOrNull() = runBlocking {
        val fetcher = ContactFetcher(repository)

        assertEquals(server["u1"], fetcher.fetchContact("u1"))
        assertNull(fetcher.fetchContact("u2"))
    }
}

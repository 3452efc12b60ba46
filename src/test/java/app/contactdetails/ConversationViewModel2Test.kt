/*
 * Robolectric test of ConversationViewModel2 wired with a real ConversationCreator. Its
 * repositories are proxies that answer only the calls this flow should make and fail on any other.
 * Local storage reports no existing chat, so the creator has to create one. The remote
 * createConversation echoes its argument back and records it, and insertConversation records the
 * stored copy. The test loads the contact, starts the conversation in the same coroutine so
 * loading finishes first, then idles the main looper before checking state, created and stored
 * chats, and the emitted events.
 */
package app.contactdetails

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.ConversationEntity
import app.database.ConversationRepository
import app.consent.state.ForgotPasswordEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.Workspace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sync.ConversationCreator
import java.lang.reflect.Proxy

/** Conversation from contact details: the shown contact's "message" creates the 1:1 chat and opens it. */
@RunWith(RobolectricTestRunner::class)
class ConversationViewModel2Test {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val created = mutableListOf<Conversation>()
    private val stored = mutableListOf<Conversation>()
    private val events = mutableListOf<ForgotPasswordEvent>()
    private val ward = Workspace(id = "w1", name = "Ward 7")
    private val colleague = Contact("u2", firstName = "Bo", lastName = "Chen", workspaces = listOf(ward))

    /**
     * Some Kotlin functions get a hyphenated suffix on their JVM name, so only the part before '-'
     * is matched. A proxy receives null arguments for no-argument methods, which this turns into
     * an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name.substringBefore('-'), args ?: emptyArray())
        } as T

    /** No chat with the colleague is stored yet. */
    private val storedChats = object : ConversationRepository() {
        // A null single conversation and empty lists mean no chat exists locally, so a new one
        // must be created.
        override suspend fun fetchConversation(id: String): ConversationEntity? = null
        override suspend fun fetchConversations(type: Int) = emptyList<ConversationEntity>()
        override suspend fun fetchPinnedConversations() = emptyList<ConversationEntity>()
        override suspend fun updateConversationMembers(id: String, members: List<String>) = Unit
    }
    /**
     * observeContact emits the colleague once; refreshContact is accepted and does nothing.
     */
    private val contacts = fake<app.repository2.ContactRepository> { name, _ ->
        when (name) { "observeContact" -> flowOf(colleague); "refreshContact" -> Unit; else -> error("unexpected $name") }
    }
    private val workspaces = fake<app.repository2.WorkspaceRepository> { name, _ -> check(name == "getWorkspaces"); listOf(ward) }
    /**
     * Each proxy that only calls error marks a dependency this flow must not touch.
     */
    private val creator = ConversationCreator(context,
        fake<app.repository2.ConversationRepository> { name, args ->
            when (name) {
                // a suspend Result comes back unboxed: the success value itself
                "createConversation" -> (args[0] as Conversation).also { created += it }
                "insertConversation" -> { stored += args[0] as Conversation; Unit }
                else -> error("unexpected $name")
            }
        }, contacts, workspaces, fake { name, _ -> error("unexpected $name") },
        fake<app.repository2.UserInfoRepository> { name, _ ->
            when (name) { "getUserId" -> "me"; "getParticipant" -> Participant("me", first = "Ana", isExternal = false); else -> error("unexpected $name") }
        }, fake { name, _ -> error("unexpected $name") })
    /**
     * With Dispatchers.Unconfined, the view model's coroutines start at once in the caller's
     * thread rather than being dispatched elsewhere.
     */
    private val viewModel = ConversationViewModel2(storedChats, creator, workspaces, contacts, fake { n, _ -> error("unexpected $n") },
        fake { n, _ -> error("unexpected $n") }, fake { n, _ -> error("unexpected $n") }, Dispatchers.Unconfined)
    /**
     * MainScope dispatches on the main looper, which Robolectric runs only when idle() is called
     * below.
     */
    private val scope = MainScope()

    /**
     * Cancelling the scope ends the event collector, and the user id set by the test is cleared.
     */
    @After fun stop() { scope.cancel(); LoggedInUser.clearUserId() }

    @Test
    fun messagingTheShownContactCreatesTheChatAndOpensIt() {
        LoggedInUser.userId = "me"
        // Launched before the second coroutine, so when the looper runs, the collector subscribes
        // before the navigation event is emitted.
        scope.launch { viewModel.eventFlow.collect { events += it } }
        scope.launch {
            WorkspaceConversationLoader(viewModel, "u2").load()
            viewModel.startConversation()
        }
        // Runs both queued coroutines to completion before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ContactDetailsViewState(colleague, false, true), viewModel.getState())
        val chat = created.single()
        assertEquals(ConversationType.Chat, chat.type)
        // The participants are the colleague and the signed-in user, whose id "me" comes from the
        // faked getUserId.
        assertEquals(setOf("u2", "me"), chat.participants!!.map { it.userId }.toSet())
        assertEquals(listOf(chat), stored)
        // Exactly one navigation event is emitted, carrying the created chat's id.
        assertEquals(listOf(NavigateToConversation(chat.id)), events)
    }
}

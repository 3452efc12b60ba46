/*
 * Runs the invitation view model against a reflective API object whose answers depend on the
 * called method's name. The view model loads the invitation when built, since it runs on
 * Dispatchers.Unconfined. Accepting then calls actOnInvitation, whose result each test sets
 * through act. On success, the conversation fetched from the returned URL is stored and analytics
 * events are recorded. A 403 with an error body must produce a workspace-full state that carries
 * the server's message, and nothing is stored.
 */
package app.ui.profile

import app.network.CeloApiService
import app.repository2.ContactRepository
import app.repository2.ConversationRepository
import app.repository2.WorkspaceRepository
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Invitation
import nz.co.dravonia.app.infrastructure.models.InvitationAction
import nz.co.dravonia.app.infrastructure.models.InvitationMetadata
import nz.co.dravonia.app.infrastructure.models.InvitationType
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy
import java.util.Date

/** Invitation links: open a group invitation, accept it, and the server's refusals. */
@RunWith(RobolectricTestRunner::class)
class InvitationViewModelTest {
    private val stored = mutableListOf<Conversation>()
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Replaced per test to change what actOnInvitation returns or throws; by default it is a
     * join-group action with a conversation URL.
     */
    private var act: () -> Any = { InvitationAction(InvitationType.JOIN_GROUP, "https://backend.test/conversations/c1") }

    /**
     * Unlike a name-only proxy, this passes the arguments too; a method with no parameters gets an
     * empty array instead of null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    /**
     * getInvitation echoes the id it is asked for; fetchUrlRaw returns conversation c1's JSON
     * whatever the URL; any other call fails.
     */
    private val api = fake<CeloApiService> { name, args ->
        when (name) {
            "getInvitation" -> Invitation(args[0] as String, InvitationType.JOIN_GROUP, true, Date(), null, null,
                InvitationMetadata("c1", "Ward 7 handover", "night team"), false, null, null)
            "actOnInvitation" -> act()
            "fetchUrlRaw" -> JsonParser.parseString("""{"id":"c1","name":"Ward 7 handover"}""")
            else -> error("unexpected $name")
        }
    }

    /**
     * The conversation repository keeps each inserted conversation, the other repositories return
     * Unit for anything, and the flag holder records every logged event.
     */
    private fun viewModel() = InvitationViewModel("inv1", api,
        fake<ConversationRepository> { name, args -> if (name == "insertConversation") stored += args[0] as Conversation; Unit },
        fake<ContactRepository> { _, _ -> Unit }, fake<WorkspaceRepository> { _, _ -> Unit },
        object : FlagHolder { override fun logEvent(event: AnalyticsEvent, data: android.os.Bundle) { events += event } },
        Dispatchers.Unconfined)

    @Test
    fun acceptingAGroupInvitationStoresTheConversation() {
        val vm = viewModel()
        // The state is already set right after construction, because the invitation is loaded
        // during it.
        assertEquals(UnactionedViewState("Ward 7 handover", "night team", InvitationType.JOIN_GROUP), vm.state)

        vm.acceptInvitation()

        assertEquals("c1", stored.single().id)
        assertEquals(ActionedViewState("Ward 7 handover", "c1", InvitationType.JOIN_GROUP), vm.state)
        // The fetch event comes first and the actioned event second.
        assertEquals(listOf(AnalyticsEvent.LINK_GET, AnalyticsEvent.LINK_ACTIONED), events)
    }

    @Test
    fun aFullWorkspaceRefusalShowsTheServersMessage() {
        // The error body's message is what the expected state carries.
        act = {
            val body = """{"errors":[{"code":"403117","message":"Workspace is full"}]}"""
            throw HttpException(Response.error<Any>(403, body.toResponseBody("application/json".toMediaType())))
        }
        val vm = viewModel()
        vm.acceptInvitation()

        assertEquals(InviteWorkspaceMaxUsersError("Ward 7 handover", "Workspace is full"), vm.state)
        // A refused invitation stores no conversation.
        assertEquals(emptyList<Conversation>(), stored)
    }
}

/*
 * Builds a real InviteViewModel over fakes and checks the calls it makes and the state it reaches.
 * The proxy helper fake sends every interface call, by method name and arguments, to a lambda. The
 * API fake logs each call and answers the two invitation endpoints, and the conversation
 * repository fake serves the last conversation stored (or the admin's group) and records inserts.
 * viewModel() signs in "me" through a real AuthRepositoryImpl whose stores sit on a database that
 * is never opened, then passes Dispatchers.Unconfined, so the work started at construction has
 * already run when the assertions read calls and state.
 */
package app.conversation4

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.database.AppDatabase
import app.database.AppDatabase4
import app.database.ConversationDao2
import app.database.ConversationWriteTransaction
import app.network.CeloApiService
import app.repository2.AuthRepositoryImpl
import app.repository2.ConversationRepository
import app.conversation6.ServiceRefHolder
import app.repository2.TokenRepository
import app.repository2.TokenStore
import app.repository2.UserInfoRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.InvitationResetResponse
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Date

/** Invite to group/case chat: an admin's group gets an invite link, stored and shown; the link can be reset. */
@RunWith(RobolectricTestRunner::class)
class InviteViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val calls = mutableListOf<String>()
    private val stored = mutableListOf<Conversation>()

    /**
     * Args is null for methods with no parameters. For a suspend method the answer is returned
     * directly as the result, so the call completes without suspending.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    private val api = fake<CeloApiService> { name, args ->
        calls += "$name ${args[0]}"
        when (name) {
            "createConversationInvitation" -> InvitationResponseModel("https://join.example.org/i?code=abc", allowAll = true)
            "resetInvitation" -> InvitationResetResponse("https://join.example.org/i?code=xyz")
            else -> error("unexpected $name")
        }
    }

    /** Untouched here: the token and user stores are built on it. */
    private val db = object : RoomDatabase() {
        // Any attempt to open this database throws, so the stores built on it must not query it in
        // these tests.
        override fun createOpenHelper(config: DatabaseConfiguration) = error("not opened")
        override fun createInvalidationTracker() = InvalidationTracker(this)
        override fun clearAllTables() = Unit
    }

    private val me = Participant("me", first = "Ana", role = ParticipantRole.Administrator, isExternal = false)
    private val group = Conversation("c1", ConversationType.Group, participants = listOf(me), name = "Ward 7",
        createdOnUtc = Date(0), teamIds = null, teamConversationRequester = null, pinnedOnUtc = null, isLeft = false)

    private fun viewModel(): InviteViewModel {
        val parser = JwtTokenParser(Gson())
        val region = TokenStore(parser)
        val auth = AuthRepositoryImpl(object : ServiceRefHolder {
            override suspend fun getDeviceId(): String? = null
            override suspend fun fetchPin(): String? = null
            override suspend fun saveFcmToken(pin: String, userId: String) {}
            override suspend fun clearAllData() {}
        }, region, TokenRepository(ConversationWriteTransaction(db), AppDatabase(db), parser), AnalyticsTracker(context))
        // Signs in the id "me", the same id as the administrator participant in the group.
        auth.login(UserInfo("me", features = null), Token("access-1", 3600, "Bearer", "refresh-1"))
        LoggedInUser.userId = "me"
        val userInfo = UserInfoRepositoryImpl(AppDatabase4(db), ConversationDao2(db), api, object : app.connection.SocketConnectionDataSource {},
            fake { _, _ -> null }, auth, parser, context, Gson(), MainScope())
        val conversations = fake<ConversationRepository> { name, args ->
            when (name) {
                "getOrFetchConversation" -> stored.lastOrNull() ?: group
                "insertConversation" -> { stored += args[0] as Conversation; Unit }
                else -> error("unexpected $name")
            }
        }
        // Unconfined starts the view model's coroutines at once on the calling thread, and the
        // fakes never suspend, so construction finishes that work before it returns.
        return InviteViewModel("c1", conversations, api, userInfo, AnalyticsTracker(context), Dispatchers.Unconfined)
    }

    /**
     * LoggedInUser holds a shared user id, cleared after each test so it cannot carry into the
     * next.
     */
    @After fun signOut() = LoggedInUser.clearUserId()

    @Test
    fun anAdminsGroupWithoutALinkGetsOneStoredAndShown() {
        val vm = viewModel()

        // Construction makes exactly one API call, to create the invitation for "c1".
        assertEquals(listOf("createConversationInvitation c1"), calls)
        assertEquals(Conversation.Invitation("https://join.example.org/i?code=abc", true), stored.single().invitation)
        assertEquals(ConversationInviteViewState("https://join.example.org/i?code=abc", true, true, true), vm.state)
    }

    @Test
    fun resettingSendsTheLinksCodeAndShowsTheNewLink() = runBlocking {
        val vm = viewModel()
        // Runs the reset directly inside runBlocking instead of through a screen.
        LinkResetCoroutine(vm).run()

        // The reset sends the code taken from the first link's query, "abc" from "?code=abc".
        assertEquals("resetInvitation abc", calls.last())
        // The latest insert holds the new link returned by the reset.
        assertEquals("https://join.example.org/i?code=xyz", stored.last().invitation!!.uri)
        assertEquals(ConversationInviteViewState("https://join.example.org/i?code=xyz", true, true, true), vm.state)
    }
}
